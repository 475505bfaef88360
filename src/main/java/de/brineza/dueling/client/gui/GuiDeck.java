package de.brineza.dueling.client.gui;

import de.brineza.dueling.Dueling;
import de.brineza.dueling.container.ContainerDeck;
import de.brineza.dueling.duel.GuiPlayField;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Slot;
import net.minecraft.util.ResourceLocation;

/**
 * Deck editor (GUI 0): 4 rows of main deck, 1 row of extra deck and 1 row of side deck slots above
 * the player's inventory; the hovered card is shown beside the screen.
 */
public class GuiDeck extends GuiContainer
{
	/**
	 * Image of a card whose own image is not ready yet; the client proxy swaps it for the anime one.
	 */
	public static ResourceLocation defaultCard = new ResourceLocation("dueling:textures/items/blanc.png");
	public static final ResourceLocation TEXTURE = new ResourceLocation("dueling:textures/gui/deck.png");
	
	public ContainerDeck containerDeck;
	
	public GuiDeck(ContainerDeck container)
	{
		super(container);
		this.containerDeck = container;
		this.field_146999_f = 256;
		this.field_147000_g = 214;
	}
	
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_146276_q_();
		super.func_73863_a(mouseX, mouseY, partialTicks);
		this.func_191948_b(mouseX, mouseY);
		// Drawn after the tooltip, so the card panel is painted over everything else.
		GuiDeck.drawCard(this.field_146289_q, this);
	}
	
	@Override
	protected void func_146979_b(int mouseX, int mouseY)
	{
		// Slots 0 to 59 are the main deck (4 rows of 15), 60 to 74 the extra deck and 75 to 89 the
		// side deck. Each end is exclusive.
		String text = "Main " + this.count(0, 60) + " | Extra " + this.count(60, 75) + " | Side " + this.count(75, 90);
		this.field_146289_q.func_78276_b(text, 8, 6, 4210752);
		this.field_146289_q.func_78276_b("Inventory", 48, 121, 4210752);
	}
	
	/**
	 * Counts non-empty stacks in [from, to). If from is not below to, the result is 0.
	 */
	public int count(int from, int to)
	{
		int n = 0;
		
		for(int i = from; i < to; ++i)
		{
			if(!this.containerDeck.chestInventory.func_70301_a(i).func_190926_b())
			{
				++n;
			}
		}
		
		return n;
	}
	
	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		this.field_146297_k.func_110434_K().func_110577_a(TEXTURE);
		this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);
	}
	
	/**
	 * Draws the image and info of the card in the slot under the mouse beside the given screen.
	 */
	public static void drawCard(FontRenderer fontRenderer, GuiContainer gui)
	{
		Slot slot = gui.getSlotUnderMouse();
		
		// Only stacks of the card item are shown; any other item under the mouse draws nothing.
		if(slot != null && slot.func_75216_d() && slot.func_75211_c().func_77973_b() == Dueling.card)
		{
			GuiPlayField.drawCardInfo(Dueling.card.getCard(slot.func_75211_c()), gui, false);
		}
	}
}
