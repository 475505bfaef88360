/*
 * A booster set item that stores its set's name in the stack's "dueling" compound and uses the
 * damage value as state: 0 is unopened, 1 is opened with its cards saved in the stack, and 2 is
 * waiting for the set's data. Using it opens GUI 4. On the server, an unopened set is either drawn
 * at once through openSet or moved to 2, and onUpdate later finishes a waiting set. An opened set
 * refills the container from its saved cards, so the same pack shows each time.
 */
package de.brineza.dueling;

import de.brineza.dueling.set.Distribution;
import de.brineza.dueling.set.DistributionBooster;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

public class ItemSet extends Item
{
	
	public ItemSet()
	{
		super();
		this.func_77625_d(1);
		this.func_77656_e(0);
		this.func_77627_a(false);
	}
	
	@Override
	public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected)
	{
		// damage 2: the set was opened before its data was ready
		if(stack.func_77952_i() == 2 && !worldIn.field_72995_K)
		{
			// set.init() runs on each server update in which isReady is still false. Once the set
			// is ready, cards are drawn only while the holder has a ContainerSet open; otherwise
			// the stack stays at 2 and is drawn on a later update.
			Set set = getSet(stack);
			if(!set.isReady())
			{
				set.init();
			}
			else if(entityIn instanceof EntityPlayer)
			{
				EntityPlayer playerIn = (EntityPlayer) entityIn;
				if(playerIn.field_71070_bA != null && playerIn.field_71070_bA instanceof ContainerSet)
				{
					ContainerSet container = (ContainerSet) playerIn.field_71070_bA;
					openSet(container, set, stack, playerIn);
					stack.func_77964_b(1);
				}
			}
		}
	}
	
	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
	{
		// openGui must come first, because the container used below is the one this call leaves
		// open on the player.
		playerIn.openGui(Dueling.instance, 4, worldIn, 0, 0, 0);
		ContainerSet container = (ContainerSet) playerIn.field_71070_bA;
		ItemStack itemStack = playerIn.func_184586_b(handIn);
		if(!worldIn.field_72995_K)
		{
			// Only an unopened stack draws cards; a set whose data is not ready is marked 2 so
			// that onUpdate can finish it.
			if(itemStack.func_77952_i() == 0)
			{
				Set set = getSet(itemStack);
				if(set.isReady())
				{
					openSet(container, set, itemStack, playerIn);
					itemStack.func_77964_b(1);
				}
				else
				{
					itemStack.func_77964_b(2);
				}
			}
			else
			{
				container.fill(ContainerSet.loadItems(itemStack));
			}
		}
		return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, itemStack);
	}
	
	/**
	 * Each call draws a fresh pack with DistributionBooster and Dueling.random, making one card
	 * stack per entry; null entries become empty stacks through ItemCard.setCard. Saving the
	 * stacks into itemStack is what lets later uses show the same cards instead of drawing again.
	 */
	public void openSet(ContainerSet container, Set set, ItemStack itemStack, EntityPlayer playerIn)
	{
		Distribution dis = new DistributionBooster();
		SetCardEntry[] cards = dis.getDistribution(set, Dueling.random);
		NonNullList<ItemStack> items = NonNullList.func_191197_a(cards.length, ItemStack.field_190927_a);
		for(int i = 0; i < cards.length; ++i)
		{
			items.set(i, Dueling.card.setCard(new ItemStack(Dueling.card), cards[i]));
		}
		container.fill(items);
		ContainerSet.saveItems(itemStack, items);
	}
	
	public Set getSet(ItemStack itemStack)
	{
		return Set.getSet(getSetName(itemStack));
	}
	
	public String getSetName(ItemStack itemStack)
	{
		NBTTagCompound nbt = getSubCompound(itemStack);
		return nbt.func_74779_i("SetName");
	}
	
	public NBTTagCompound getSubCompound(ItemStack itemStack)
	{
		if(!itemStack.func_77942_o())
		{
			itemStack.func_77982_d(new NBTTagCompound());
		}
		return itemStack.func_77978_p().func_74775_l("dueling");
	}
	
	public void setSubCompound(ItemStack itemStack, NBTTagCompound tag)
	{
		if(!itemStack.func_77942_o())
		{
			itemStack.func_77982_d(new NBTTagCompound());
		}
		itemStack.func_77978_p().func_74782_a("dueling", tag);
	}
	
	public ItemStack setSet(ItemStack itemStack, Set set)
	{
		return this.setSetName(itemStack, set.getName());
	}
	
	public ItemStack setSetNoInit(ItemStack itemStack, Set set)
	{
		return this.setSetName(itemStack, set.getNameNoInit());
	}
	
	public ItemStack setSetName(ItemStack itemStack, String name)
	{
		NBTTagCompound nbt = getSubCompound(itemStack);
		nbt.func_74778_a("SetName", name);
		setSubCompound(itemStack, nbt);
		return itemStack;
	}
	
	@Override
	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items)
	{
		if(this.func_194125_a(tab) && !Dueling.isDoingFirstInit)
		{
			for(Set s : Set.setList)
			{
				// Listed stacks have count 1 and damage 0, so each one starts unopened.
				items.add(Dueling.set.setSetNoInit(new ItemStack(Dueling.set, 1, 0), s));
			}
		}
	}
	
	@Override
	public String func_77653_i(ItemStack stack)
	{
		return getSetName(stack);
	}
}
