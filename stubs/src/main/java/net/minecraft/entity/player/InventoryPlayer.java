// Stand-in for Minecraft 1.12.2 (not the real game): the player's inventory: 36 main (0-8 hotbar), 4 armour (36-39), off hand (40), selected hotbar slot, and the cursor stack.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.NonNullList;

public class InventoryPlayer implements IInventory
{
	public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
	public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
	public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
	private final List<NonNullList<ItemStack>> allInventories = Arrays.asList(this.field_70462_a, this.field_70460_b, this.field_184439_c);
	public int field_70461_c;
	public EntityPlayer field_70458_d;
	private ItemStack itemStack = ItemStack.field_190927_a;

	public InventoryPlayer(EntityPlayer player)
	{
		this.field_70458_d = player;
	}

	public static boolean func_184435_e(int index)
	{
		return index >= 0 && index < 9;
	}

	public ItemStack func_70448_g()
	{
		return func_184435_e(this.field_70461_c) ? this.field_70462_a.get(this.field_70461_c) : ItemStack.field_190927_a;
	}

	public ItemStack func_70445_o()
	{
		return this.itemStack;
	}

	public void func_70437_b(ItemStack stack)
	{
		this.itemStack = stack;
	}

	public int func_70447_i()
	{
		for(int i = 0; i < this.field_70462_a.size(); i++)
		{
			if(this.field_70462_a.get(i).func_190926_b())
			{
				return i;
			}
		}
		return -1;
	}

	private static boolean canMerge(ItemStack a, ItemStack b)
	{
		return !a.func_190926_b() && a.func_77973_b() == b.func_77973_b() && a.func_77985_e() && (!a.func_77981_g() || a.func_77960_j() == b.func_77960_j()) && ItemStack.func_77970_a(a, b) && a.func_190916_E() < a.func_77976_d();
	}

	public boolean func_70441_a(ItemStack stack)
	{
		return this.func_191971_c(-1, stack);
	}

	/** Fills matching stacks (held item, off hand, then main) and then empty slots; the given stack shrinks by what was taken. */
	public boolean func_191971_c(int slot, ItemStack stack)
	{
		if(stack.func_190926_b())
		{
			return false;
		}
		int before = stack.func_190916_E();
		if(stack.func_77985_e())
		{
			int[] order = new int[38];
			order[0] = this.field_70461_c;
			order[1] = 40;
			for(int i = 0; i < 36; i++)
			{
				order[i + 2] = i;
			}
			for(int index : order)
			{
				ItemStack there = this.func_70301_a(index);
				if(canMerge(there, stack))
				{
					int n = Math.min(stack.func_190916_E(), Math.min(there.func_77976_d(), this.func_70297_j_()) - there.func_190916_E());
					there.func_190917_f(n);
					stack.func_190918_g(n);
				}
				if(stack.func_190926_b())
				{
					break;
				}
			}
		}
		while(!stack.func_190926_b())
		{
			int free = slot >= 0 && this.field_70462_a.get(slot).func_190926_b() ? slot : this.func_70447_i();
			if(free < 0)
			{
				break;
			}
			this.field_70462_a.set(free, stack.func_77979_a(Math.min(stack.func_190916_E(), Math.min(stack.func_77976_d(), this.func_70297_j_()))));
		}
		if(!stack.func_190926_b() && this.field_70458_d.field_71075_bZ.field_75098_d)
		{
			stack.func_190920_e(0);
			return true;
		}
		return stack.func_190916_E() < before;
	}

	private NonNullList<ItemStack> listFor(int index)
	{
		return index < 36 ? this.field_70462_a : index < 40 ? this.field_70460_b : this.field_184439_c;
	}

	private int offsetIn(int index)
	{
		return index < 36 ? index : index < 40 ? index - 36 : index - 40;
	}

	@Override
	public ItemStack func_70301_a(int index)
	{
		return index < 0 || index >= 41 ? ItemStack.field_190927_a : this.listFor(index).get(this.offsetIn(index));
	}

	@Override
	public ItemStack func_70298_a(int index, int count)
	{
		return index < 0 || index >= 41 ? ItemStack.field_190927_a : ItemStackHelper.func_188382_a(this.listFor(index), this.offsetIn(index), count);
	}

	@Override
	public ItemStack func_70304_b(int index)
	{
		return index < 0 || index >= 41 ? ItemStack.field_190927_a : ItemStackHelper.func_188383_a(this.listFor(index), this.offsetIn(index));
	}

	@Override
	public void func_70299_a(int index, ItemStack stack)
	{
		if(index >= 0 && index < 41)
		{
			this.listFor(index).set(this.offsetIn(index), stack);
		}
	}

	/** Calls each stack's item update (onUpdate), as every tick. */
	public void func_70429_k()
	{
		for(NonNullList<ItemStack> list : this.allInventories)
		{
			for(int i = 0; i < list.size(); i++)
			{
				if(!list.get(i).func_190926_b())
				{
					list.get(i).func_77945_a(this.field_70458_d.field_70170_p, this.field_70458_d, i, this.field_70461_c == i);
				}
			}
		}
	}

	public NBTTagList func_70442_a(NBTTagList list)
	{
		for(int i = 0; i < 41; i++)
		{
			ItemStack stack = this.func_70301_a(i);
			if(!stack.func_190926_b())
			{
				NBTTagCompound tag = new NBTTagCompound();
				tag.func_74774_a("Slot", (byte) (i < 36 ? i : i < 40 ? 100 + i - 36 : 150));
				stack.func_77955_b(tag);
				list.func_74742_a(tag);
			}
		}
		return list;
	}

	public void func_70443_b(NBTTagList list)
	{
		this.func_174888_l();
		for(int i = 0; i < list.func_74745_c(); i++)
		{
			NBTTagCompound tag = list.func_150305_b(i);
			int slot = tag.func_74771_c("Slot") & 255;
			ItemStack stack = new ItemStack(tag);
			if(!stack.func_190926_b())
			{
				if(slot < 36)
				{
					this.field_70462_a.set(slot, stack);
				}
				else if(slot >= 100 && slot < 104)
				{
					this.field_70460_b.set(slot - 100, stack);
				}
				else if(slot == 150)
				{
					this.field_184439_c.set(0, stack);
				}
			}
		}
	}

	@Override
	public int func_70302_i_()
	{
		return 41;
	}

	@Override
	public int func_70297_j_()
	{
		return 64;
	}

	/**
	 * Does nothing here, unlike Minecraft, which increments a change counter.
	 */
	@Override
	public void func_70296_d()
	{
	}

	/**
	 * Ignores the given player, unlike Minecraft, which also requires that player to be within 8
	 * blocks (distance squared at most 64).
	 */
	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		return !this.field_70458_d.field_70128_L;
	}

	@Override
	public void func_174889_b(EntityPlayer player)
	{
	}

	@Override
	public void func_174888_l()
	{
		for(NonNullList<ItemStack> list : this.allInventories)
		{
			list.clear();
		}
	}
}
