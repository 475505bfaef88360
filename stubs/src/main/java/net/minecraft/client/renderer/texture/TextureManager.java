// Stand-in for Minecraft 1.12.2 (not the real game): textures by location; binding draws nothing.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class TextureManager
{
	private final Map<ResourceLocation, ITextureObject> mapTextureObjects = new HashMap<ResourceLocation, ITextureObject>();

	public void func_110577_a(ResourceLocation resource)
	{
	}

	public boolean func_110579_a(ResourceLocation location, ITextureObject texture)
	{
		this.mapTextureObjects.put(location, texture);
		return true;
	}
}
