// Stand-in for Minecraft 1.12.2 (not the real game): a crafting grid; every change tells its container (onCraftMatrixChanged).
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryCrafting implements IInventory
{
	private final NonNullList<ItemStack> field_70466_a;
	private final Container field_70465_c;

	/**
	 * Width and height are not kept; vanilla stores them for matching recipes by row and column.
	 */
	public InventoryCrafting(Container eventHandler, int width, int height)
	{
		this.field_70466_a = NonNullList.func_191197_a(width * height, ItemStack.field_190927_a);
		this.field_70465_c = eventHandler;
	}

	@Override
	public int func_70302_i_()
	{
		return this.field_70466_a.size();
	}

	@Override
	public ItemStack func_70301_a(int index)
	{
		return index >= this.func_70302_i_() ? ItemStack.field_190927_a : this.field_70466_a.get(index);
	}

	@Override
	public ItemStack func_70304_b(int index)
	{
		return ItemStackHelper.func_188383_a(this.field_70466_a, index);
	}

	@Override
	public ItemStack func_70298_a(int index, int count)
	{
		ItemStack stack = ItemStackHelper.func_188382_a(this.field_70466_a, index, count);
		if(!stack.func_190926_b())
		{
			this.field_70465_c.func_75130_a(this);
		}
		return stack;
	}

	@Override
	public void func_70299_a(int index, ItemStack stack)
	{
		this.field_70466_a.set(index, stack);
		this.field_70465_c.func_75130_a(this);
	}

	@Override
	public int func_70297_j_()
	{
		return 64;
	}

	@Override
	public void func_70296_d()
	{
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
		this.field_70466_a.clear();
	}
}
