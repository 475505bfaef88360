// Stand-in for Forge 1.12.2 (not the real Forge): remembers the model location of each item and meta.
package net.minecraftforge.client.model;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ModelLoader
{
	private static final Map<Item, Map<Integer, ModelResourceLocation>> CUSTOM = new LinkedHashMap<Item, Map<Integer, ModelResourceLocation>>();

	public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model)
	{
		Map<Integer, ModelResourceLocation> m = CUSTOM.get(item);
		if(m == null)
		{
			m = new LinkedHashMap<Integer, ModelResourceLocation>();
			CUSTOM.put(item, m);
		}
		m.put(metadata, model);
	}

	public static ModelResourceLocation getModelLocation(Item item, int metadata)
	{
		Map<Integer, ModelResourceLocation> m = CUSTOM.get(item);
		return m == null ? null : m.get(metadata);
	}

	/** Every location set so far; each gets a baked model. */
	public static Iterable<ModelResourceLocation> getAllLocations()
	{
		java.util.List<ModelResourceLocation> all = new java.util.ArrayList<ModelResourceLocation>();
		for(Map<Integer, ModelResourceLocation> m : CUSTOM.values())
		{
			all.addAll(m.values());
		}
		return all;
	}
}
