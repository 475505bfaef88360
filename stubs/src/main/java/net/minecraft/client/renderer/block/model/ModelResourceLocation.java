// Stand-in for Minecraft 1.12.2 (not the real game): a model location with its variant ("domain:path#variant").
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation
{
	private final String variant;

	public ModelResourceLocation(String location, String variant)
	{
		super(ResourceLocation.split(location));
		this.variant = variant.toLowerCase(java.util.Locale.ROOT);
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof ModelResourceLocation && super.equals(o) && ((ModelResourceLocation) o).variant.equals(this.variant);
	}

	@Override
	public int hashCode()
	{
		return 31 * super.hashCode() + this.variant.hashCode();
	}

	@Override
	public String toString()
	{
		return super.toString() + "#" + this.variant;
	}
}
