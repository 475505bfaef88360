package de.brineza.dueling;

import net.minecraft.item.Item;

/**
 * Rarity kit: crafted together with a card, it raises the card's rarity by one level
 * (recipe.RecipeRarityKit).
 */
public class ItemRarityKit extends Item
{
	/**
	 * The item has no behaviour of its own; its effect comes from recipe.RecipeRarityKit.
	 */
	public ItemRarityKit()
	{
		super();
	}
}
