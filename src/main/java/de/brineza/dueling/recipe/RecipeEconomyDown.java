/*
 * Recipe that turns a grid holding one slot of the currency item, and nothing else, into 9
 * Dueling.shard. The currency is Dueling.shardBig when Dueling.economySplit is set, otherwise
 * Items.field_151166_bC, and it is chosen again on each func_77569_a call.
 */
package de.brineza.dueling.recipe;

import de.brineza.dueling.Dueling;

import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class RecipeEconomyDown implements IRecipe
{
	public ResourceLocation name;
	
	@Override
	public IRecipe setRegistryName(ResourceLocation name)
	{
		this.name = name;
		return this;
	}

	@Override
	public ResourceLocation getRegistryName()
	{
		return name;
	}

	@Override
	public Class<IRecipe> getRegistryType()
	{
		return IRecipe.class;
	}
	
	@Override
	public boolean func_77569_a(InventoryCrafting inv, World worldIn)
	{
		Item item = Dueling.economySplit ? Dueling.shardBig : Items.field_151166_bC;
		
		// found counts slots, not items: one slot matches whatever its stack size, two slots of
		// the currency give 2 and fail, and any other item fails at once.
		int found = 0;
		for(int i = 0; i < inv.func_70302_i_(); ++i)
		{
			ItemStack stack = inv.func_70301_a(i);
			
			if(stack.func_77973_b() == item)
			{
				++found;
			}
			else if(!stack.func_190926_b())
			{
				return false;
			}
		}
		
		if(found == 1)
		{
			return true;
		}

		return false;
	}
	
	@Override
	public ItemStack func_77572_b(InventoryCrafting inv)
	{
		return new ItemStack(Dueling.shard, 9);
	}
	
	@Override
	public boolean func_194133_a(int width, int height)
	{
		return width >= 1 && height >= 1;
	}
	
	@Override
	public ItemStack func_77571_b()
	{
		return new ItemStack(Dueling.shard, 9);
	}
	
	@Override
	public boolean func_192399_d()
	{
		return true;
	}
	
	@Override
	public String func_193358_e()
	{
		return "gold_ingot";
	}
}
