package de.brineza.dueling.recipe;

import de.brineza.dueling.Dueling;
import de.brineza.dueling.set.EnumRarity;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * One card and one rarity kit give the card one rarity level higher: Common, Rare, Super Rare,
 * Ultra Rare, Secret Rare (EnumRarity's levels; variants count as their level). A card of the top
 * level takes no kit.
 */
public class RecipeRarityKit implements IRecipe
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
	
	/**
	 * The card of the grid if it holds exactly one card and one kit and nothing else, else the
	 * empty stack.
	 */
	public ItemStack getCard(InventoryCrafting inv)
	{
		ItemStack card = ItemStack.field_190927_a;
		int kits = 0;
		
		for(int i = 0; i < inv.func_70302_i_(); ++i)
		{
			ItemStack stack = inv.func_70301_a(i);
			
			// Only the first card is taken. A second card fails both tests and reaches the last
			// branch, which empties the result.
			if(stack.func_77973_b() == Dueling.card && card.func_190926_b())
			{
				card = stack;
			}
			else if(stack.func_77973_b() == Dueling.rarityKit)
			{
				++kits;
			}
			else if(!stack.func_190926_b())
			{
				return ItemStack.field_190927_a;
			}
		}
		
		// Two kits, or none, give no card.
		return kits == 1 ? card : ItemStack.field_190927_a;
	}
	
	/**
	 * The first rarity of the next level, or null above the top level.
	 */
	public static EnumRarity getNextRarity(EnumRarity rarity)
	{
		// Levels are compared by index, and a variant counts as its used rarity. The result is the
		// first value in declaration order with the next index.
		int index = rarity.getUsedRarity().index + 1;
		
		for(EnumRarity r : EnumRarity.values())
		{
			if(r.index == index)
			{
				return r;
			}
		}
		
		return null;
	}
	
	@Override
	public boolean func_77569_a(InventoryCrafting inv, World worldIn)
	{
		ItemStack card = getCard(inv);
		// A card must be found and a next level must exist, so a top-level card is left unmatched.
		return !card.func_190926_b() && getNextRarity(Dueling.card.getCardRarityEnum(card)) != null;
	}
	
	@Override
	public ItemStack func_77572_b(InventoryCrafting inv)
	{
		ItemStack card = getCard(inv);
		EnumRarity rarity = getNextRarity(Dueling.card.getCardRarityEnum(card));
		// The rarity is set on a copy, so the card in the grid stays as it is.
		return Dueling.card.setCardRarity(card.func_77946_l(), rarity);
	}
	
	@Override
	public boolean func_194133_a(int width, int height)
	{
		return width * height >= 2;
	}
	
	@Override
	public ItemStack func_77571_b()
	{
		// The output depends on the input card, so there is no fixed result.
		return ItemStack.field_190927_a;
	}
	
	@Override
	public boolean func_192399_d()
	{
		return true;
	}
	
	@Override
	public String func_193358_e()
	{
		return "";
	}
}
