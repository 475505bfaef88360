package de.brineza.dueling.duel;

/*
 * Refers to the state of cards in each Zone
 */
public enum CardState
{
	/**
	 * Each id equals the constant's ordinal and its index in FROM_ID, so reordering constants or
	 * the array breaks id lookup.
	 */
	STRAIGHT_UP(0, true, true),
	STRAIGHT_DOWN(1, true, false),
	SIDE_UP(2, false, true),
	SIDE_DOWN(3, false, false);
	
	/*
	 * Lookup by id
	 */
	public static final CardState[] FROM_ID =
	{
		STRAIGHT_UP,
		STRAIGHT_DOWN,
		SIDE_UP,
		SIDE_DOWN
	};

	/**
	 * Fields are set once in the constructor and never changed afterwards.
	 */
	private int id;
	private boolean isStraight;
	private boolean isFaceUp;
	
	CardState(int id, boolean isStraight, boolean isFaceUp)
	{
		this.id = id;
		this.isStraight = isStraight;
		this.isFaceUp = isFaceUp;
	}
	
	public int getID()
	{
		return this.id;
	}
	
	/*
	 * Is the card upright. This does not mean it is necessarily face up.
	 */
	public boolean isStraight()
	{
		return this.isStraight;
	}
	
	/*
	 * The opposite of isStraight()
	 */
	public boolean isSideways()
	{
		// Every state is exactly one of straight or sideways, and one of face up or face down.
		return !this.isStraight();
	}
	
	/*
	 * Is the card's front face up. If it also isStraight(), then it is said to be in attack position.
	 * Otherwise it is true for defense and false for set.
	 */
	public boolean isFaceUp()
	{
		return this.isFaceUp;
	}
	
	/*
	 * The opposite of isFaceUp()
	 */
	public boolean isFaceDown()
	{
		return !this.isFaceUp();
	}
}
