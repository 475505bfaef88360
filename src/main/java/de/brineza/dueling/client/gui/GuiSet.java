/*
 * Draws an opened pack as a chest-style screen: a title with the set name of the pack stack, the
 * card rows, and the player's inventory below them. The screen builds its own ContainerSet from
 * the player, so the two are created together on the client.
 */
package de.brineza.dueling.client.gui;

import de.brineza.dueling.Dueling;
import de.brineza.dueling.set.ContainerSet;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

/**
 * Screen of an opened pack (GUI 4): the pack's 6 rows of cards above the player's inventory.
 */
public class GuiSet extends GuiContainer
{
	public static final ResourceLocation TEXTURE = new ResourceLocation("textures/gui/container/generic_54.png");
	
	public ContainerSet containerSet;
	
	public GuiSet(EntityPlayer player)
	{
		super(new ContainerSet(player.field_71071_by, player));
		// The typed container is kept so the title can read the pack stack.
		this.containerSet = (ContainerSet) this.field_147002_h;
		this.field_147000_g = 114 + ContainerSet.NUM_ROWS * 18;
	}
	
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_146276_q_();
		super.func_73863_a(mouseX, mouseY, partialTicks);
		this.func_191948_b(mouseX, mouseY);
	}
	
	@Override
	protected void func_146979_b(int mouseX, int mouseY)
	{
		// An empty stack gets a blank title instead of a set-name lookup.
		String name = this.containerSet.itemStack.func_190926_b() ? "" : Dueling.set.getSetName(this.containerSet.itemStack);
		this.field_146289_q.func_78276_b(name, 8, 6, 4210752);
		// ySize - 94 puts the label just above the inventory rows: with 6 rows, 222 - 94 = 128.
		this.field_146289_q.func_78276_b("Inventory", 8, this.field_147000_g - 94, 4210752);
	}
	
	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		this.field_146297_k.func_110434_K().func_110577_a(TEXTURE);
		// The background is centred in the window from the screen's width and height.
		int x = (this.field_146294_l - this.field_146999_f) / 2;
		int y = (this.field_146295_m - this.field_147000_g) / 2;
		this.func_73729_b(x, y, 0, 0, this.field_146999_f, ContainerSet.NUM_ROWS * 18 + 17);
		this.func_73729_b(x, y + ContainerSet.NUM_ROWS * 18 + 17, 0, 126, this.field_146999_f, 96);
	}
}
