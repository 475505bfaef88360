package de.brineza.dueling;

import de.brineza.dueling.card.Card;
import de.brineza.dueling.set.EnumRarity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * The card collection: every loaded card (Card.cardsList), a page of 6 rows of 9 at a time, in
 * locked slots above the player's inventory. The page lives in the server container; its cards
 * reach the client by slot sync. The buttons of GuiCollection send their ids (MessageCollection).
 */
public class ContainerCollection extends Container
{
	public static final int NUM_ROWS = 6;
	public static final int PAGE_SIZE = NUM_ROWS * 9;
	
	public static final int BUTTON_PREVIOUS = 0;
	public static final int BUTTON_NEXT = 1;
	public static final int BUTTON_FIRST = 2;
	public static final int BUTTON_LAST = 3;
	
	public int page = 0;
	private final IInventory cardInventory;
	
	public ContainerCollection(InventoryPlayer playerInventory, EntityPlayer player)
	{
		this.cardInventory = new InventoryBasic("Collection", false, PAGE_SIZE);
		// The slot layout is drawn for 4 rows, and each extra card row moves the player's slots
		// down 18 pixels. With 6 rows, offset = 2 * 18 = 36.
		int offset = (NUM_ROWS - 4) * 18;
		
		for(int j = 0; j < NUM_ROWS; ++j)
		{
			for(int k = 0; k < 9; ++k)
			{
				// Slot index k + j * 9 runs from 0 to 53, the same indexes showPage fills. Both
				// overrides return false, which keeps these slots locked.
				this.func_75146_a(new Slot(this.cardInventory, k + j * 9, 8 + k * 18, 18 + j * 18)
				{
					@Override
					public boolean func_75214_a(ItemStack stack)
					{
						return false;
					}
					
					@Override
					public boolean func_82869_a(EntityPlayer playerIn)
					{
						return false;
					}
				});
			}
		}
		
		for(int i = 0; i < 3; ++i)
		{
			for(int k = 0; k < 9; ++k)
			{
				// Player slots 9 to 35 are the three storage rows. Hotbar slots 0 to 8 sit 58
				// pixels below the first storage row.
				this.func_75146_a(new Slot(playerInventory, k + i * 9 + 9, 8 + k * 18, 103 + i * 18 + offset));
			}
		}
		
		for(int i = 0; i < 9; ++i)
		{
			this.func_75146_a(new Slot(playerInventory, i, 8 + i * 18, 161 + offset));
		}
		
		// Only the server fills the page. The client copy stays empty until slot sync delivers the
		// cards.
		if(!player.field_70170_p.field_72995_K)
		{
			showPage();
		}
	}
	
	public int getPageCount()
	{
		// This is ceiling division, at least 1, so BUTTON_LAST never sets page to -1. For example,
		// 55 cards give (55 + 53) / 54 = 2 pages, and 0 cards give 1.
		return Math.max(1, (Card.cardsList.size() + PAGE_SIZE - 1) / PAGE_SIZE);
	}
	
	/**
	 * Called on the server with the id of the pressed button.
	 */
	public void actionPerformed(int id)
	{
		// An unknown id leaves page unchanged but still refreshes the slots.
		switch(id)
		{
			case BUTTON_PREVIOUS:
				page = Math.max(0, page - 1);
				break;
			case BUTTON_NEXT:
				page = Math.min(getPageCount() - 1, page + 1);
				break;
			case BUTTON_FIRST:
				page = 0;
				break;
			case BUTTON_LAST:
				page = getPageCount() - 1;
				break;
		}
		
		showPage();
	}
	
	/**
	 * Fills the card slots with the page's cards; slots past the last card are emptied.
	 */
	public void showPage()
	{
		for(int i = 0; i < PAGE_SIZE; ++i)
		{
			int index = page * PAGE_SIZE + i;
			ItemStack stack = ItemStack.field_190927_a;
			
			if(index < Card.cardsList.size())
			{
				// Every card is shown at EnumRarity.CREATIVE.local, whatever card it is.
				stack = Dueling.card.setCardNoInit(new ItemStack(Dueling.card), Card.cardsList.get(index), EnumRarity.CREATIVE.local);
			}
			
			this.cardInventory.func_70299_a(i, stack);
		}
	}
	
	@Override
	public boolean func_75145_c(EntityPlayer playerIn)
	{
		return true;
	}
	
	/**
	 * Nothing moves by shift-click: the cards are locked, and the player's slots have nowhere to go.
	 */
	@Override
	public ItemStack func_82846_b(EntityPlayer playerIn, int index)
	{
		return ItemStack.field_190927_a;
	}
}
