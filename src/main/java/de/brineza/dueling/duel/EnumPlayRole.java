/*
 * Seat roles with byte ids; receiveBytes bounds-checks a role byte against FROM_ID, then indexes
 * it.
 */
package de.brineza.dueling.duel;

public enum EnumPlayRole
{
	PLAYER1((byte)0),
	PLAYER2((byte)1),
	SPECTATOR((byte)2);
	
	public static final EnumPlayRole[] FROM_ID = new EnumPlayRole[] {PLAYER1, PLAYER2, SPECTATOR};
	
	public byte id;
	
	private EnumPlayRole(byte id)
	{
		this.id = id;
	}
}
