/*
 * Banished pile with no capacity limit, holding cards upright only. As a target, it accepts a card
 * coming from this field's deck in any state, and any other card only in a face-up state.
 */
package de.brineza.dueling.duel.OLD;

public class ZoneBanish extends ZoneStatic
{

	public ZoneBanish(int perspectiveID, Field field)
	{
		super(perspectiveID, field);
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
	
	@Override
	public boolean canDoActionAsTarget(ActionCardMove move)
	{
		// anything coming from the deck may be banished, otherwise only face up
		return move.getZoneFrom() == this.getField().getDeck() || move.getStateTo().isFaceUp();
	}

}
