// Stand-in for Minecraft 1.12.2 (not the real game): a crafting recipe.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public interface IRecipe extends IForgeRegistryEntry<IRecipe>
{
	boolean func_77569_a(InventoryCrafting inv, World worldIn);

	ItemStack func_77572_b(InventoryCrafting inv);

	boolean func_194133_a(int width, int height);

	ItemStack func_77571_b();

	/** What stays in the grid: each slot's container item. */
	default NonNullList<ItemStack> func_179532_b(InventoryCrafting inv)
	{
		NonNullList<ItemStack> ret = NonNullList.func_191197_a(inv.func_70302_i_(), ItemStack.field_190927_a);
		for(int i = 0; i < ret.size(); i++)
		{
			ItemStack stack = inv.func_70301_a(i);
			ret.set(i, stack.func_77973_b().getContainerItem(stack));
		}
		return ret;
	}

	default boolean func_192399_d()
	{
		return false;
	}

	default String func_193358_e()
	{
		return "";
	}
}
