// Stand-in for Minecraft 1.12.2 (not the real game): one JSON model override (model by item property values).
package net.minecraft.client.renderer.block.model;

import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class ItemOverride
{
	private final ResourceLocation location;
	private final Map<ResourceLocation, Float> mapResourceValues;

	public ItemOverride(ResourceLocation location, Map<ResourceLocation, Float> propertyValues)
	{
		this.location = location;
		this.mapResourceValues = propertyValues;
	}
}
