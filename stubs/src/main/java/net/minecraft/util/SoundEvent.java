// Stand-in for Minecraft 1.12.2 (not the real game): a sound (never played).
package net.minecraft.util;

public class SoundEvent
{
}
