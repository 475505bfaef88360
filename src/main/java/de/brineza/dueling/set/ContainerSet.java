/*
 * Container that shows and edits the items stored under the "Set" tag of itemStack, the stack from
 * func_70448_g when the container is built. Its first 54 slots (6 rows of 9) show the stored
 * items, and their func_75214_a always returns false. After them come 27 main slots and 9 hotbar
 * slots of the player; the hotbar slot at index field_70461_c returns false from func_82869_a.
 * Each func_75130_a call, and closing, runs save. When field_72995_K is false, save writes the 54
 * slots back into itemStack through saveItems, while fill and loadItems bring stored items in.
 */
package de.brineza.dueling.set;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;

public class ContainerSet extends Container
{
	public static final int NUM_ROWS = 6;
	
	public ItemStack itemStack;
	private final IInventory chestInventory;
	public EntityPlayer player;
	
	public ContainerSet(IInventory playerInventory, EntityPlayer player)
	{
		this.itemStack = player.field_71071_by.func_70448_g();
		int slotID = player.field_71071_by.field_70461_c;
		this.player = player;
		this.chestInventory = new InventoryBasic("Set", false, playerInventory.func_70302_i_() + 9 * NUM_ROWS);
		this.chestInventory.func_174889_b(player);
		// offset moves the player rows down by the rows beyond 4: (6 - 4) * 18 = 36, so the first
		// main row sits at y 139 and the hotbar at y 197.
		int offset = (NUM_ROWS - 4) * 18;

		for(int j = 0; j < NUM_ROWS; ++j)
		{
			for(int k = 0; k < 9; ++k)
			{
				this.func_75146_a(new Slot(this.chestInventory, k + j * 9, 8 + k * 18, 18 + j * 18)
				{
					@Override
					public boolean func_75214_a(ItemStack stack)
					{
						return false;   //cannot put anything into the set
					}
				});
			}
		}
		
		for(int i = 0; i < 3; ++i)
		{
			for(int k = 0; k < 9; ++k)
			{
				// Container slots 54 to 80 map to playerInventory indices 9 to 35, and the hotbar
				// after them becomes container slots 81 to 89 for indices 0 to 8.
				this.func_75146_a(new Slot(playerInventory, k + i * 9 + 9, 8 + k * 18, 103 + i * 18 + offset));
			}
		}
		
		for(int i = 0; i < 9; ++i)    //hotbar
		{
			if(i == slotID)
			{
				this.func_75146_a(new Slot(playerInventory, i, 8 + i * 18, 161 + offset)
				{
					@Override
					public boolean func_82869_a(EntityPlayer playerIn)
					{
						return false;   //cannot move the opened set in your inventory
					}
				});
			}
			else
			{
				this.func_75146_a(new Slot(playerInventory, i, 8 + i * 18, 161 + offset));
			}
		}
	}
	
	@Override
	public void func_75130_a(IInventory inventory)
	{
		super.func_75130_a(inventory);
		save();
	}
	
	public void fill(NonNullList<ItemStack> list)
	{
		// Only the first 54 container slots are set; a shorter list leaves the remaining slots as
		// they were, and entries past 54 are ignored.
		for(int i = 0; i < NUM_ROWS * 9 && i < list.size(); i++)
		{
			this.func_75141_a(i, list.get(i));
		}
	}
	
	@Override
	public boolean func_75145_c(EntityPlayer playerIn)
	{
		return true;
	}
	
	public void save()
	{
		if(!player.field_70170_p.field_72995_K)
		{
			NonNullList<ItemStack> items = NonNullList.<ItemStack>func_191197_a(NUM_ROWS * 9, ItemStack.field_190927_a);
			
			for(int i = 0; i < NUM_ROWS * 9; ++i)
			{
				items.set(i, func_75139_a(i).func_75211_c());
			}
			
			saveItems(itemStack, items);
		}
	}
	
	public static ItemStack saveItems(ItemStack item, NonNullList<ItemStack> items)
	{
		NBTTagCompound nbt = new NBTTagCompound();
		ItemStackHelper.func_191282_a(nbt, items);
		item.func_77983_a("Set", nbt);
		
		return item;
	}
	
	/**
	 * Reads the same "Set" tag that saveItems writes, into a new list of 54 entries that each
	 * start as ItemStack.field_190927_a.
	 */
	public static NonNullList<ItemStack> loadItems(ItemStack item)
	{
		NBTTagCompound nbt = item.func_190925_c("Set");
		NonNullList<ItemStack> items = NonNullList.<ItemStack>func_191197_a(NUM_ROWS * 9, ItemStack.field_190927_a);
		ItemStackHelper.func_191283_b(nbt, items);
		
		return items;
	}
	
	@Override
	public ItemStack func_82846_b(EntityPlayer playerIn, int index)
	{
		ItemStack result = ItemStack.field_190927_a;
		Slot slot = this.field_75151_b.get(index);
		
		if(slot != null && slot.func_75216_d())
		{
			ItemStack slotStack = slot.func_75211_c();
			result = slotStack.func_77946_l();

			// Shift-clicks from a set slot merge into the player slots, passing true; shift-clicks
			// from a player slot merge into the 54 set slots.
			if(index < NUM_ROWS * 9)
			{
				if(!this.func_75135_a(slotStack, NUM_ROWS * 9, this.field_75151_b.size(), true))
				{
					return ItemStack.field_190927_a;
				}
			}
			else if(!this.func_75135_a(slotStack, 0, NUM_ROWS * 9, false))   //from player's inventory to chest
			{
				return ItemStack.field_190927_a;
			}

			if(slotStack.func_190926_b())
			{
				slot.func_75215_d(ItemStack.field_190927_a);
			}
			else
			{
				slot.func_75218_e();
			}
		}
		
		return result;
	}
	
	@Override
	public void func_75134_a(EntityPlayer player)
	{
		save();
		super.func_75134_a(player);
		
		// After saving, on the side where field_72995_K is false, a stack whose func_77952_i is 1
		// and whose 54 slots all hold nothing is passed 0 through func_190920_e.
		if(itemStack != null && itemStack.func_77952_i() == 1 && !player.field_70170_p.field_72995_K)
		{
			boolean broken = false;
			
			for(int i = 0; i < NUM_ROWS * 9; ++i)
			{
				if(func_75139_a(i).func_75216_d())
				{
					broken = true;
					break;
				}
			}
			
			if(!broken)
			{
		        itemStack.func_190920_e(0);
			}
		}
	}
}
