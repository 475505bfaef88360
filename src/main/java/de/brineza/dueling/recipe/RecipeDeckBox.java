/*
 * Crafting recipe that joins exactly one Dueling.deckBox stack with exactly one other stack, in
 * any slots of a grid at least 1x1. The result is a deck box whose meta comes from
 * ItemDeckBox.getMetaForCombination on that other stack. func_77569_a checks the grid;
 * func_77572_b builds the result and trusts that check, since it does not test the meta again.
 */
package de.brineza.dueling.recipe;

import de.brineza.dueling.Dueling;
import de.brineza.dueling.ItemDeckBox;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class RecipeDeckBox implements IRecipe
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
		ItemStack comb = ItemStack.field_190927_a;
		boolean deckBoxFound = false;
		
		for(int i = 0; i < inv.func_70302_i_(); ++i)
		{
			ItemStack stack = inv.func_70301_a(i);
			
			if(!stack.func_190926_b())
			{
				if(stack.func_77973_b() == Dueling.deckBox)
				{
					// A second deck box anywhere in the grid fails the whole grid at once.
					if(deckBoxFound)
					{
						return false;
					}
					else
					{
						deckBoxFound = true;
					}
				}
				else
				{
					int meta = ItemDeckBox.getMetaForCombination(stack);
					
					// Every other stack needs a meta of 0 or more, and only the first such stack
					// may fill comb; a deck box with two valid stacks fails on the second one.
					if(meta < 0)
					{
						return false;
					}
					else if(comb.func_190926_b())
					{
						comb = stack;
					}
					else
					{
						return false;
					}
				}
			}
		}

		// Both parts are required: a lone deck box leaves comb unset, and a lone valid stack
		// leaves deckBoxFound false.
		return deckBoxFound && !comb.func_190926_b();
	}
	
	@Override
	public ItemStack func_77572_b(InventoryCrafting inv)
	{
		ItemStack comb = ItemStack.field_190927_a;
		ItemStack deckbox = ItemStack.field_190927_a;
		
		for(int i = 0; i < inv.func_70302_i_(); ++i)
		{
			ItemStack stack = inv.func_70301_a(i);
			
			// deckbox holds the func_77946_l result rather than the grid stack, and that object is
			// the one func_77964_b changes and the method returns; the loop stops as soon as both
			// parts are found.
			if(stack.func_77973_b() == Dueling.deckBox)
			{
				deckbox = stack.func_77946_l();
			}
			else if(!stack.func_190926_b())
			{
				comb = stack;
			}
			
			if(!(comb.func_190926_b() || deckbox.func_190926_b()))
			{
				break;
			}
		}
		
		int meta = ItemDeckBox.getMetaForCombination(comb);
		deckbox.func_77964_b(meta);
		
		return deckbox;
	}
	
	@Override
	public boolean func_194133_a(int width, int height)
	{
		return width >= 1 && height >= 1;
	}
	
	@Override
	public ItemStack func_77571_b()
	{
		return new ItemStack(Dueling.deckBox);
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
