/*
 * Draws the collection container as a chest-style screen sized to its card rows, with four page
 * buttons to the right of it. A click sends only the button's id to the server, whose container
 * changes the page and refills the card slots; the new cards then arrive through the normal slot
 * sync, so the screen keeps no page state of its own.
 */
package de.brineza.dueling.client.gui;

import de.brineza.dueling.ContainerCollection;
import de.brineza.dueling.Dueling;
import de.brineza.dueling.network.MessageCollection;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.util.ResourceLocation;

/**
 * Screen of the card collection (GUI 3): the page of cards the server shows, and buttons for the
 * first, previous, next and last page, which send their ids to the server container.
 */
public class GuiCollection extends GuiContainer
{
	private static final ResourceLocation CHEST_GUI_TEXTURE = new ResourceLocation("textures/gui/container/generic_54.png");
	
	public GuiCollection(ContainerCollection container)
	{
		super(container);
		// The height is 114 plus 18 per row: 6 rows give 222, the height of the full chest
		// texture.
		this.field_147000_g = 114 + ContainerCollection.NUM_ROWS * 18;
	}
	
	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		
		// The buttons sit 4 pixels to the right of the screen, level with the first card row, and
		// are spaced 22 apart (20 high plus a 2 pixel gap).
		int x = this.field_147003_i + this.field_146999_f + 4;
		int y = this.field_147009_r + 18;
		this.field_146292_n.add(new GuiButton(ContainerCollection.BUTTON_FIRST, x, y, 20, 20, "<<"));
		this.field_146292_n.add(new GuiButton(ContainerCollection.BUTTON_PREVIOUS, x, y + 22, 20, 20, "<"));
		this.field_146292_n.add(new GuiButton(ContainerCollection.BUTTON_NEXT, x, y + 44, 20, 20, ">"));
		this.field_146292_n.add(new GuiButton(ContainerCollection.BUTTON_LAST, x, y + 66, 20, 20, ">>"));
	}
	
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_146276_q_();
		super.func_73863_a(mouseX, mouseY, partialTicks);
		this.func_191948_b(mouseX, mouseY);
	}
	
	@Override
	protected void func_146284_a(GuiButton button)
	{
		Dueling.channel.sendToServer(new MessageCollection(button.field_146127_k));
	}
	
	@Override
	protected void func_146979_b(int mouseX, int mouseY)
	{
		this.field_146289_q.func_78276_b("Collection", 8, 6, 4210752);
	}
	
	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		this.field_146297_k.func_110434_K().func_110577_a(CHEST_GUI_TEXTURE);
		// First the chest top down to the end of the card rows (6 * 18 + 17 = 125 pixels), then
		// the inventory part, taken from texture row 126 and 96 high.
		this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, ContainerCollection.NUM_ROWS * 18 + 17);
		this.func_73729_b(this.field_147003_i, this.field_147009_r + ContainerCollection.NUM_ROWS * 18 + 17, 0, 126, this.field_146999_f, 96);
	}
}
