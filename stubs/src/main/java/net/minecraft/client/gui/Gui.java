// Stand-in for Minecraft 1.12.2 (not the real game): drawing helpers (draw nothing).
package net.minecraft.client.gui;

public class Gui
{
	protected float field_73735_i;

	public static void func_73734_a(int left, int top, int right, int bottom, int color)
	{
	}

	public static void func_146110_a(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight)
	{
	}

	public static void func_152125_a(int x, int y, float u, float v, int uWidth, int vHeight, int width, int height, float tileWidth, float tileHeight)
	{
	}

	protected void func_73730_a(int startX, int endX, int y, int color)
	{
	}

	protected void func_73728_b(int x, int startY, int endY, int color)
	{
	}

	protected void func_73733_a(int left, int top, int right, int bottom, int startColor, int endColor)
	{
	}

	public void func_73732_a(FontRenderer fontRendererIn, String text, int x, int y, int color)
	{
	}

	public void func_73731_b(FontRenderer fontRendererIn, String text, int x, int y, int color)
	{
	}

	public void func_73729_b(int x, int y, int textureX, int textureY, int width, int height)
	{
	}
}
