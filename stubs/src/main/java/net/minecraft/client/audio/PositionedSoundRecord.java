// Stand-in for Minecraft 1.12.2 (not the real game): a sound at a place or everywhere.
package net.minecraft.client.audio;

import net.minecraft.util.SoundEvent;

public class PositionedSoundRecord implements ISound
{
	/**
	 * Sound and pitch are ignored; the game keeps them.
	 */
	public static PositionedSoundRecord func_184371_a(SoundEvent sound, float pitch)
	{
		return new PositionedSoundRecord();
	}
}
