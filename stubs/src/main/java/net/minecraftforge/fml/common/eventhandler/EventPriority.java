// Stand-in for Forge 1.12.2 (not the real Forge): listener priorities.
package net.minecraftforge.fml.common.eventhandler;

public enum EventPriority
{
	/**
	 * Only NORMAL exists here; Forge also has HIGHEST, HIGH, LOW and LOWEST.
	 */
	NORMAL
}
