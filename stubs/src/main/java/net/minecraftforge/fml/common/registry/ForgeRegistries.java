// Stand-in for Forge 1.12.2 (not the real Forge): the game's registries; the vanilla blocks and items the stand-in knows are in them from the start.
package net.minecraftforge.fml.common.registry;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;

public class ForgeRegistries
{
	public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<Block>(Block.class);
	public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<Item>(Item.class);
	public static final IForgeRegistry<IRecipe> RECIPES = new ForgeRegistry<IRecipe>(IRecipe.class);
	public static final IForgeRegistry<EntityEntry> ENTITIES = new ForgeRegistry<EntityEntry>(EntityEntry.class);

	/**
	 * Only blocks and items held in public static fields of Blocks and Items are added here, while
	 * Forge's registries receive vanilla entries from the game's own registration.
	 */
	static
	{
		try
		{
			for(Field f : Blocks.class.getFields())
			{
				if(Modifier.isStatic(f.getModifiers()) && f.get(null) instanceof Block)
				{
					BLOCKS.register((Block) f.get(null));
				}
			}
			for(Field f : Items.class.getFields())
			{
				if(Modifier.isStatic(f.getModifiers()) && f.get(null) instanceof Item && ((Item) f.get(null)).getRegistryName() != null)
				{
					ITEMS.register((Item) f.get(null));
				}
			}
		}
		catch(IllegalAccessException e)
		{
			throw new RuntimeException(e);
		}
	}
}
