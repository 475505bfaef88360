/*
 * Four card orientations that combine upright or sideways with face up or face down, each with a
 * byte id; isSideways and isFaceDown are the negations of the stored flags.
 */
package de.brineza.dueling.duel;

public enum EnumCardState
{
	STRAIGHT_UP((byte)0, true, true),
	STRAIGHT_DOWN((byte)1, true, false),
	SIDE_UP((byte)2, false, true),
	SIDE_DOWN((byte)3, false, false);
	
	/**
	 * Listed in id order, so FROM_ID[state.getID()] returns the same state; a new state needs
	 * both.
	 */
	public static final EnumCardState[] FROM_ID = new EnumCardState[] {STRAIGHT_UP, STRAIGHT_DOWN, SIDE_UP, SIDE_DOWN};
	
	private byte id;
	private boolean isStraight;
	private boolean isFaceUp;
	
	private EnumCardState(byte id, boolean isStraight, boolean isFaceUp)
	{
		this.id = id;
		this.isStraight = isStraight;
		this.isFaceUp = isFaceUp;
	}
	
	public byte getID()
	{
		return this.id;
	}

	public boolean isStraight()
	{
		return this.isStraight;
	}
	
	public boolean isSideways()
	{
		return !this.isStraight();
	}
	
	public boolean isFaceUp()
	{
		return this.isFaceUp;
	}
	
	public boolean isFaceDown()
	{
		return !this.isFaceUp();
	}
	
}
