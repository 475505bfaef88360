/*
 * Keeps a card's identity on an item stack as strings in a child compound named "dueling" of the
 * stack's tag, under the keys CardID, CardName, CardRarity and CardSetNumber. Every getter reads
 * through getSubCompound. Each setter reads that compound, writes one key, stores it back with
 * setSubCompound and returns the same stack, so the setCard overloads chain setters by nesting the
 * calls. The stored name is also shown as the stack's display name. The creative listing builds
 * one stack per entry of Card.cardsList.
 */
package de.brineza.dueling;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;

public class ItemCard extends Item
{
	
	public ItemCard()
	{
		super();
		this.func_77625_d(1);
		this.func_77656_e(0);
		this.func_77627_a(false);
	}
	
	/**
	 * Resolves the stored CardID through Card.getCard, so the number must have been written to the
	 * stack first.
	 */
	public Card getCard(ItemStack itemStack)
	{
		return Card.getCard(getCardNumber(itemStack));
	}
	
	public String getCardNumber(ItemStack itemStack)
	{
		NBTTagCompound nbt = getSubCompound(itemStack);
		return nbt.func_74779_i("CardID");
	}
	
	public String getCardName(ItemStack itemStack)
	{
		NBTTagCompound nbt = getSubCompound(itemStack);
		return nbt.func_74779_i("CardName");
	}
	
	/**
	 * A stack without any tag gets an empty one here, so even the getters change a tagless stack;
	 * the returned compound is the "dueling" child of that tag.
	 */
	public NBTTagCompound getSubCompound(ItemStack itemStack)
	{
		if(!itemStack.func_77942_o())
		{
			itemStack.func_77982_d(new NBTTagCompound());
		}
		return itemStack.func_77978_p().func_74775_l("dueling");
	}
	
	/**
	 * Replaces any earlier "dueling" child. The setters call this after editing, so the edit is
	 * stored on the stack whether or not the compound they read was already attached to it.
	 */
	public void setSubCompound(ItemStack itemStack, NBTTagCompound tag)
	{
		if(!itemStack.func_77942_o())
		{
			itemStack.func_77982_d(new NBTTagCompound());
		}
		itemStack.func_77978_p().func_74782_a("dueling", tag);
	}
	
	public ItemStack setCard(ItemStack itemStack, Card card)
	{
		return this.setCardNumber(this.setCardName(itemStack, card.getName()), card.getNumber());
	}
	
	/**
	 * Null yields the empty stack, not the stack passed in. Otherwise it writes, in order, the
	 * name, the number found by looking that name up with Card.getCardByName, the rarity and the
	 * set number, all on itemStack.
	 */
	public ItemStack setCard(ItemStack itemStack, SetCardEntry entry)
	{
		if(entry == null)
		{
			return ItemStack.field_190927_a;
		}
		
		return this.setCardSetNumber(this.setCardRarity(this.setCardNumber(this.setCardName(itemStack, entry.getName()), Card.getCardByName(entry.getName()).getNumberNoInit()), entry.getRarity()), entry.getSetNumber());
	}

	public ItemStack setCardNoInit(ItemStack itemStack, Card card)
	{
		return this.setCardNumber(this.setCardName(itemStack, card.getNameNoInit()), card.getNumberNoInit());
	}

	public ItemStack setCardNumber(ItemStack itemStack, String number)
	{
		NBTTagCompound nbt = getSubCompound(itemStack);
		nbt.func_74778_a("CardID", number);
		setSubCompound(itemStack, nbt);
		return itemStack;
	}
	public ItemStack setCardName(ItemStack itemStack, String name)
	{
		NBTTagCompound nbt = getSubCompound(itemStack);
		nbt.func_74778_a("CardName", name);
		setSubCompound(itemStack, nbt);
		return itemStack;
	}
	public ItemStack setCardRarity(ItemStack itemStack, String rarity)
	{
		NBTTagCompound nbt = getSubCompound(itemStack);
		nbt.func_74778_a("CardRarity", rarity);
		setSubCompound(itemStack, nbt);
		return itemStack;
	}
	/**
	 * Stores the enum's local string, the same kind of value the string overload takes.
	 */
	public ItemStack setCardRarity(ItemStack itemStack, EnumRarity rarity)
	{
		return setCardRarity(itemStack, rarity.local);
	}
	public ItemStack setCardSetNumber(ItemStack itemStack, String setNumber)
	{
		NBTTagCompound nbt = getSubCompound(itemStack);
		nbt.func_74778_a("CardSetNumber", setNumber);
		setSubCompound(itemStack, nbt);
		return itemStack;
	}

	@Override
	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items)
	{
		// Nothing is listed while Dueling.isDoingFirstInit is set.
		if(this.func_194125_a(tab) && !Dueling.isDoingFirstInit)
		{
			for(Card c : Card.cardsList)
			{
				items.add(Dueling.card.setCardNoInit(new ItemStack(Dueling.card), c));
			}
		}
	}
	
	@Override
	public String func_77653_i(ItemStack stack)
	{
		return getCardName(stack);
	}
}
