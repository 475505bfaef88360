// Stand-in for Forge 1.12.2 (not the real Forge): the texture atlas is being built.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Only Pre exists here; Forge also has Post.
 */
public class TextureStitchEvent extends Event
{
	private final TextureMap map;

	public TextureStitchEvent(TextureMap map)
	{
		this.map = map;
	}

	public TextureMap getMap()
	{
		return this.map;
	}

	public static class Pre extends TextureStitchEvent
	{
		public Pre(TextureMap map)
		{
			super(map);
		}
	}
}
