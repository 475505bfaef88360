/*
 * Hand with no capacity limit, holding cards upright, face up or face down. It adds no owner
 * check, so either player may target it.
 */
package de.brineza.dueling.duel.OLD;

public class ZoneHand extends ZoneStatic
{

	public ZoneHand(int zoneID, Field field)
	{
		super(zoneID, field);
	}
	
	@Override
	public boolean cardCanBeSidewaysFaceUp(CardItem cardItem)
	{
		return false;
	}

	@Override
	public boolean cardCanBeSidewaysFaceDown(CardItem cardItem)
	{
		return false;
	}

	@Override
	public boolean cardCanBeStraightFaceDown(CardItem cardItem)
	{
		return true;
	}
	
	@Override
	public int maxCards()
	{
		return 0;
	}

}
