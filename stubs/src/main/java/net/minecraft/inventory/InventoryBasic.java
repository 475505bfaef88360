// Stand-in for Minecraft 1.12.2 (not the real game): a plain inventory of n slots with change listeners.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryBasic implements IInventory
{
	private final int field_70481_b;
	private final NonNullList<ItemStack> field_70482_c;
	/**
	 * Nothing in this stub registers listeners, so the list stays null; vanilla offers a method to
	 * add them.
	 */
	private List<IInventoryChangedListener> field_70480_d;

	/**
	 * The title and custom-name flag are ignored; vanilla keeps them as the inventory's name.
	 */
	public InventoryBasic(String title, boolean customName, int slotCount)
	{
		this.field_70481_b = slotCount;
		this.field_70482_c = NonNullList.func_191197_a(slotCount, ItemStack.field_190927_a);
	}

	@Override
	public ItemStack func_70301_a(int index)
	{
		return index >= 0 && index < this.field_70482_c.size() ? this.field_70482_c.get(index) : ItemStack.field_190927_a;
	}

	@Override
	public ItemStack func_70298_a(int index, int count)
	{
		ItemStack stack = ItemStackHelper.func_188382_a(this.field_70482_c, index, count);
		if(!stack.func_190926_b())
		{
			this.func_70296_d();
		}
		return stack;
	}

	@Override
	public ItemStack func_70304_b(int index)
	{
		ItemStack stack = this.field_70482_c.get(index);
		if(stack.func_190926_b())
		{
			return ItemStack.field_190927_a;
		}
		this.field_70482_c.set(index, ItemStack.field_190927_a);
		return stack;
	}

	@Override
	public void func_70299_a(int index, ItemStack stack)
	{
		this.field_70482_c.set(index, stack);
		if(!stack.func_190926_b() && stack.func_190916_E() > this.func_70297_j_())
		{
			stack.func_190920_e(this.func_70297_j_());
		}
		this.func_70296_d();
	}

	@Override
	public int func_70302_i_()
	{
		return this.field_70481_b;
	}

	@Override
	public int func_70297_j_()
	{
		return 64;
	}

	@Override
	public void func_70296_d()
	{
		if(this.field_70480_d != null)
		{
			for(IInventoryChangedListener l : new ArrayList<IInventoryChangedListener>(this.field_70480_d))
			{
				l.func_76316_a(this);
			}
		}
	}

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		return true;
	}

	@Override
	public void func_174889_b(EntityPlayer player)
	{
	}

	@Override
	public void func_174888_l()
	{
		this.field_70482_c.clear();
	}
}
