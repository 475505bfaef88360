// Stand-in for Minecraft 1.12.2 (not the real game): the player's inventory screen.
package net.minecraft.client.gui.inventory;

import net.minecraft.entity.player.EntityPlayer;

public class GuiInventory extends GuiContainer
{
	public GuiInventory(EntityPlayer player)
	{
		super(player.field_71069_bz);
	}

	/**
	 * Draws no background, unlike Minecraft.
	 */
	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
	}
}
