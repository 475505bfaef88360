// Stand-in for Minecraft 1.12.2 (not the real game): GL state calls draw nothing.
package net.minecraft.client.renderer;

public class GlStateManager
{
	/**
	 * Holds two constants; the game's enum lists many more blend factors.
	 */
	public enum SourceFactor
	{
		ONE, SRC_ALPHA;
	}

	public enum DestFactor
	{
		ONE_MINUS_SRC_ALPHA, ZERO;
	}

	public static void func_179131_c(float r, float g, float b, float a) { }
	public static void func_179147_l() { }
	public static void func_179084_k() { }
	public static void func_187428_a(SourceFactor a, DestFactor b, SourceFactor c, DestFactor d) { }
	public static void func_187401_a(SourceFactor a, DestFactor b) { }
	public static void func_179090_x() { }
	public static void func_179098_w() { }
	public static void func_179103_j(int mode) { }
	public static void func_179118_c() { }
	public static void func_179141_d() { }
}
