/*
 * Tells whether a player takes part in a duel or only watches it.
 */
package de.brineza.dueling.duel.OLD;

public enum Role
{
	PLAYER,
	SPECTATOR;
}
