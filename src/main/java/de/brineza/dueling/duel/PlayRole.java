package de.brineza.dueling.duel;

/*
 * Refers to the role a player (or *any* player) can, or may have in a duel
 */
public enum PlayRole
{
	/**
	 * Declaration order fixes ordinal() values, so adding or reordering roles changes them.
	 */
	PLAYER1,
	PLAYER2,
	SPECTATOR;
}
