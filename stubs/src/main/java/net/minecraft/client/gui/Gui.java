// Stand-in for Minecraft 1.12.2 (not the real game): drawing helpers (draw nothing).
package net.minecraft.client.gui;

public class Gui
{
	protected float field_73735_i;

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
