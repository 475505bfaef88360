/*
 * Maps a flag to a controller: true gives PLAYER1, false gives PLAYER2.
 */
package de.brineza.dueling.duel;

public enum EnumControllState
{
	PLAYER1, PLAYER2;
	
	public static EnumControllState get(boolean player1)
	{
		return player1 ? PLAYER1 : PLAYER2;
	}
}
