// Stand-in for Minecraft 1.12.2 (not the real game): textures by location; binding draws nothing.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class TextureManager
{
	private final Map<ResourceLocation, ITextureObject> mapTextureObjects = new HashMap<ResourceLocation, ITextureObject>();
	private final Map<String, Integer> mapTextureCounters = new HashMap<String, Integer>();

	public void func_110577_a(ResourceLocation resource)
	{
	}

	public boolean func_110579_a(ResourceLocation location, ITextureObject texture)
	{
		this.mapTextureObjects.put(location, texture);
		return true;
	}

	public ITextureObject func_110581_b(ResourceLocation location)
	{
		return this.mapTextureObjects.get(location);
	}

	public ResourceLocation func_110578_a(String name, DynamicTexture texture)
	{
		Integer n = this.mapTextureCounters.get(name);
		n = n == null ? 1 : n + 1;
		this.mapTextureCounters.put(name, n);
		ResourceLocation location = new ResourceLocation(String.format("dynamic/%s_%d", name, n));
		this.func_110579_a(location, texture);
		return location;
	}

	public void func_147645_c(ResourceLocation location)
	{
		this.mapTextureObjects.remove(location);
	}
}
