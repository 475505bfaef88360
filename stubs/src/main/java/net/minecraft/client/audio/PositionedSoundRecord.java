// Stand-in for Minecraft 1.12.2 (not the real game): a sound at a place or everywhere.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class PositionedSoundRecord implements ISound
{
	private final ResourceLocation location;
	private final float pitch;

	public PositionedSoundRecord(SoundEvent sound, float pitch)
	{
		this.location = sound.func_187503_a();
		this.pitch = pitch;
	}

	public static PositionedSoundRecord func_184371_a(SoundEvent sound, float pitch)
	{
		return new PositionedSoundRecord(sound, pitch);
	}
}
