// Stand-in for Minecraft 1.12.2 (not the real game): item rarities.
package net.minecraft.item;

/**
 * Unlike the game's enum, these rarities carry no colour or name.
 */
public enum EnumRarity
{
	COMMON,
	UNCOMMON,
	RARE,
	EPIC
}
