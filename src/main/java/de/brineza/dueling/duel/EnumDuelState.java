/*
 * Duel phases with byte ids; fromBytes relies on FROM_ID[id] returning the phase with that id.
 */
package de.brineza.dueling.duel;

public enum EnumDuelState
{
	IDLE((byte)0),
	DUELING((byte)1),
	SIDING((byte)2);
	
	public static final EnumDuelState[] FROM_ID = new EnumDuelState[] {IDLE, DUELING, SIDING};
	
	public byte id;
	
	private EnumDuelState(byte id)
	{
		this.id = id;
	}
}
