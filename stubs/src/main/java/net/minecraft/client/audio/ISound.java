// Stand-in for Minecraft 1.12.2 (not the real game): a sound to play.
package net.minecraft.client.audio;

public interface ISound
{
}
