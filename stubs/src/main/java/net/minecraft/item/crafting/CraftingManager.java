// Stand-in for Minecraft 1.12.2 (not the real game): finds the first registered recipe matching a crafting grid.
package net.minecraft.item.crafting;

import javax.annotation.Nullable;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class CraftingManager
{
	@Nullable
	public static IRecipe func_192413_b(InventoryCrafting grid, World worldIn)
	{
		for(IRecipe recipe : ForgeRegistries.RECIPES)
		{
			if(recipe.func_77569_a(grid, worldIn))
			{
				return recipe;
			}
		}
		return null;
	}

	public static ItemStack func_82787_a(InventoryCrafting grid, World worldIn)
	{
		IRecipe recipe = func_192413_b(grid, worldIn);
		return recipe == null ? ItemStack.field_190927_a : recipe.func_77572_b(grid);
	}

	public static NonNullList<ItemStack> func_180303_b(InventoryCrafting grid, World worldIn)
	{
		IRecipe recipe = func_192413_b(grid, worldIn);
		if(recipe != null)
		{
			return recipe.func_179532_b(grid);
		}
		NonNullList<ItemStack> ret = NonNullList.func_191197_a(grid.func_70302_i_(), ItemStack.field_190927_a);
		for(int i = 0; i < ret.size(); i++)
		{
			ret.set(i, grid.func_70301_a(i));
		}
		return ret;
	}
}
