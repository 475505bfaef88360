// Stand-in for Minecraft 1.12.2 (not the real game): something players trade with.
package net.minecraft.entity;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;

public interface IMerchant
{
	void func_70932_a_(@Nullable EntityPlayer player);

	@Nullable
	MerchantRecipeList func_70934_b(EntityPlayer player);

	void func_70930_a(@Nullable MerchantRecipeList recipeList);

	void func_70933_a(MerchantRecipe recipe);
}
