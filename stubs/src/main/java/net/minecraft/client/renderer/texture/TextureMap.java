// Stand-in for Minecraft 1.12.2 (not the real game): the sprite atlas: registered sprites by name, a missing sprite for the rest.
package net.minecraft.client.renderer.texture;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class TextureMap
{
	private final Map<String, TextureAtlasSprite> mapRegisteredSprites = new LinkedHashMap<String, TextureAtlasSprite>();
	private final TextureAtlasSprite missingImage = new TextureAtlasSprite("missingno");

	public TextureAtlasSprite func_174942_a(ResourceLocation location)
	{
		if(location == null)
		{
			throw new IllegalArgumentException("A sprite needs a location");
		}
		TextureAtlasSprite sprite = this.mapRegisteredSprites.get(location.toString());
		if(sprite == null)
		{
			sprite = new TextureAtlasSprite(location.toString());
			this.mapRegisteredSprites.put(location.toString(), sprite);
		}
		return sprite;
	}

	/**
	 * Finds a sprite as soon as it is registered; the game serves only sprites uploaded by a
	 * stitch.
	 */
	public TextureAtlasSprite func_110572_b(String iconName)
	{
		TextureAtlasSprite sprite = this.mapRegisteredSprites.get(new ResourceLocation(iconName).toString());
		return sprite == null ? this.missingImage : sprite;
	}

	public TextureAtlasSprite func_174944_f()
	{
		return this.missingImage;
	}
}
