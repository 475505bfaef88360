// Stand-in for Minecraft 1.12.2 (not the real game): the GUI size: the display divided by the GUI scale.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution
{
	private final int scaledWidth;
	private final int scaledHeight;
	private final int scaleFactor;

	public ScaledResolution(Minecraft minecraftClient)
	{
		// Fixed scale, rounded down, unlike Minecraft.
		this.scaleFactor = Minecraft.GUI_SCALE;
		this.scaledWidth = minecraftClient.field_71443_c / this.scaleFactor;
		this.scaledHeight = minecraftClient.field_71440_d / this.scaleFactor;
	}

	public int func_78326_a()
	{
		return this.scaledWidth;
	}

	public int func_78328_b()
	{
		return this.scaledHeight;
	}
}
