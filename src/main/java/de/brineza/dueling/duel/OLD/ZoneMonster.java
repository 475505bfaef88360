/*
 * Monster zone with no capacity limit, accepting cards upright face up or sideways either way. Any
 * card below the top must be face up.
 */
package de.brineza.dueling.duel.OLD;

public class ZoneMonster extends ZoneStatic
{

	public ZoneMonster(int zoneID, Field field)
	{
		super(zoneID, field);
	}

	@Override
	public boolean cardCanBeSidewaysFaceUp(CardItem cardItem)
	{
		return true;
	}

	@Override
	public boolean cardCanBeSidewaysFaceDown(CardItem cardItem)
	{
		return true;
	}

	@Override
	public boolean cardCanBeStraightFaceDown(CardItem cardItem)
	{
		return false;
	}
	
	@Override
	public int maxCards()
	{
		return 0;
	}
	
	@Override
	public boolean bottomCardsAreAlwaysFaceUp()
	{
		return true;
	}

}
