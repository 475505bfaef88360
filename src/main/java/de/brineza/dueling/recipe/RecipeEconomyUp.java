package de.brineza.dueling.recipe;

import de.brineza.dueling.Dueling;

import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * Turns 9 shards into one big currency item, the mirror of RecipeEconomyDown. Which item comes out
 * depends on Dueling.economySplit.
 */
public class RecipeEconomyUp implements IRecipe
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
		int found = 0;
		for(int i = 0; i < inv.func_70302_i_(); ++i)
		{
			ItemStack stack = inv.func_70301_a(i);
			
			// An empty stack is not a shard, so empty slots fall to the next check and are
			// allowed.
			if(stack.func_77973_b() == Dueling.shard)
			{
				++found;
			}
			else if(!stack.func_190926_b())
			{
				return false;
			}
		}
		
		// Nine slots holding a shard each, and nothing else in the grid.
		return found == 9;
	}
	
	@Override
	public ItemStack func_77572_b(InventoryCrafting inv)
	{
		// The grid is not read. The result depends only on economySplit at the time of the call.
		return func_77571_b();
	}
	
	@Override
	public boolean func_194133_a(int width, int height)
	{
		// Nine shards need nine slots, so only a 3x3 grid can hold this.
		return width * height >= 9;
	}
	
	@Override
	public ItemStack func_77571_b()
	{
		// This choice must agree with RecipeEconomyDown and the price item in
		// EntityVillagerCards.createOffer.
		return new ItemStack(Dueling.economySplit ? Dueling.shardBig : Items.field_151166_bC);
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
