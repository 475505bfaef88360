/*
 * A box item that holds a deck as card stacks saved in its own stack through ContainerDeck, laid
 * out as slots 0-59 for the main deck, 60-74 for the extra deck and 75-89 for the side deck. Using
 * it in the active hand opens GUI 0 at the player's position. toDeckFromItemStack and
 * toItemStackFromDeck convert between that slot layout and a Deck. The creative listing adds one
 * prefilled, named box for each deck from Deck.getAllDecks.
 */
package de.brineza.dueling;

import de.brineza.dueling.container.ContainerDeck;
import de.brineza.dueling.duel.Deck;
import de.brineza.dueling.duel.DeckCard;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

public class ItemDeckBox extends Item
{
	/**
	 * The colours of the box; meta = index, which is also the damage of the dye that gives it.
	 */
	public static String[] VARIANTS = new String[] {"black", "red", "green", "brown", "blue", "purple", "cyan", "silver", "gray", "pink", "lime", "yellow", "light_blue", "magenta", "orange", "white"};
	
	public ItemDeckBox()
	{
		super();
		this.func_77625_d(1);
		this.func_77656_e(0);
		this.func_77627_a(true);
	}
	
	/**
	 * The variant a box gets when crafted with the given stack: a dye gives its colour, anything else
	 * -1 (no combination).
	 */
	public static int getMetaForCombination(ItemStack itemStack)
	{
		// A dye returns its damage value unchanged, so the result is a VARIANTS index only for dye
		// damage 0 to 15.
		if(itemStack.func_77973_b() == Items.field_151100_aY)
		{
			return itemStack.func_77952_i();
		}
		
		return -1;
	}
	
	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
	{
		// Only the active hand is handled, as the deck container saves into that hand's stack.
		if(playerIn.func_184600_cs() != handIn)
		{
			return super.func_77659_a(worldIn, playerIn, handIn);
		}
		
		playerIn.openGui(Dueling.instance, 0, worldIn, (int) playerIn.field_70165_t, (int) playerIn.field_70163_u, (int) playerIn.field_70161_v);
		return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, playerIn.func_184586_b(handIn));
	}
	
	/**
	 * Each section is packed to the front of its array in slot order, so empty slots between cards
	 * are dropped. For example, cards in slots 0, 5 and 9 become mainDeck[0] to mainDeck[2], and
	 * the rest stay null. items must have at least 90 entries.
	 */
	public Deck toDeckFromItemStack(ItemStack itemStack)
	{
		NonNullList<ItemStack> items = ContainerDeck.loadItems(itemStack);
		
		// The sizes match the slot ranges read below, so idx can never pass the end of its array.
		DeckCard[] mainDeck = new DeckCard[60];
		DeckCard[] sideDeck = new DeckCard[15];
		DeckCard[] extraDeck = new DeckCard[15];
		
		int idx = 0;
		
		// slots 0-59: main deck
		for(int i = 0; i < 60; ++i)
		{
			ItemStack stack = items.get(i);
			
			if(!stack.func_190926_b())
			{
				mainDeck[idx] = Dueling.card.getDeckCard(stack);
				++idx;
			}
		}
		
		idx = 0;
		
		// slots 60-74: extra deck
		for(int i = 60; i < 75; ++i)
		{
			ItemStack stack = items.get(i);
			
			if(!stack.func_190926_b())
			{
				extraDeck[idx] = Dueling.card.getDeckCard(stack);
				++idx;
			}
		}
		
		idx = 0;
		
		// slots 75-89: side deck
		for(int i = 75; i < 90; ++i)
		{
			ItemStack stack = items.get(i);
			
			if(!stack.func_190926_b())
			{
				sideDeck[idx] = Dueling.card.getDeckCard(stack);
				++idx;
			}
		}
		
		return new Deck(mainDeck, extraDeck, sideDeck);
	}
		
	/**
	 * Unlike toDeckFromItemStack, this keeps positions: i advances for null entries too, so a null
	 * leaves its slot empty. With 60, 15 and 15 entries, the sections land in slots 0-59, 60-74
	 * and 75-89, the layout toDeckFromItemStack reads.
	 */
	public ItemStack toItemStackFromDeck(Deck deck)
	{
		ItemStack itemStack = new ItemStack(this);
		
		NonNullList<ItemStack> items = NonNullList.func_191197_a(ContainerDeck.SLOT_SIZE, ItemStack.field_190927_a);
		
		int i = 0;
		
		for(DeckCard card : deck.mainDeck)
		{
			if(card != null)
			{
				ItemStack stack = new ItemStack(Dueling.card);
				Dueling.card.setCardNoInit(stack, card.card, card.rarity.local);
				items.set(i, stack);
			}
			++i;
		}
		
		for(DeckCard card : deck.extraDeck)
		{
			if(card != null)
			{
				ItemStack stack = new ItemStack(Dueling.card);
				Dueling.card.setCardNoInit(stack, card.card, card.rarity.local);
				items.set(i, stack);
			}
			++i;
		}
		
		for(DeckCard card : deck.sideDeck)
		{
			if(card != null)
			{
				ItemStack stack = new ItemStack(Dueling.card);
				Dueling.card.setCardNoInit(stack, card.card, card.rarity.local);
				items.set(i, stack);
			}
			++i;
		}
		
		ContainerDeck.saveItems(itemStack, items);
		
		return itemStack;
	}
	
	@Override
	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items)
	{
		// The superclass's default stacks come first, then one box per predefined deck unless
		// first init is running.
		super.func_150895_a(tab, items);
		
		if(this.func_194125_a(tab) && !Dueling.isDoingFirstInit)
		{
			Deck[] decks = Deck.getAllDecks();
			String[] names = Deck.getAllDeckNames();
			
			// decks[i] is paired with names[i], which becomes that box's custom name, so both
			// arrays must line up by index.
			for(int i = 0; i < decks.length; ++i)
			{
				ItemStack itemStack = this.toItemStackFromDeck(decks[i]);
				itemStack.func_151001_c(names[i]);
				items.add(itemStack);
			}
		}
	}
}
