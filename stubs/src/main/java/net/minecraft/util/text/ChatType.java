// Stand-in for Minecraft 1.12.2 (not the real game): where a chat line is shown.
package net.minecraft.util.text;

/**
 * Minecraft also has GAME_INFO; this stub lacks it.
 */
public enum ChatType
{
	CHAT,
	SYSTEM
}
