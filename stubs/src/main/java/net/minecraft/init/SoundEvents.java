// Stand-in for Minecraft 1.12.2 (not the real game): the vanilla sounds the stand-in knows.
package net.minecraft.init;

import net.minecraft.util.SoundEvent;

public class SoundEvents
{
	public static final SoundEvent field_187909_gi = new SoundEvent();
}
