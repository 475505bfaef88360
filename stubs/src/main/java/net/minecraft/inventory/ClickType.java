// Stand-in for Minecraft 1.12.2 (not the real game): kinds of slot clicks.
package net.minecraft.inventory;

/**
 * Only five click kinds here; Minecraft also has QUICK_CRAFT for dragging and PICKUP_ALL for
 * double clicks.
 */
public enum ClickType
{
	PICKUP,
	QUICK_MOVE,
	SWAP,
	CLONE,
	THROW;
}
