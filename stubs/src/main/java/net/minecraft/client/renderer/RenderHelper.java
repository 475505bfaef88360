// Stand-in for Minecraft 1.12.2 (not the real game): item lighting switches (no-ops).
package net.minecraft.client.renderer;

public class RenderHelper
{
	public static void func_74518_a() { }
	public static void func_74519_b() { }
}
