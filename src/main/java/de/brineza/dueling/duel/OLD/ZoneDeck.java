/*
 * Deck pile with no capacity limit, holding cards upright and face down only. Only the player who
 * owns the field may put cards in it.
 */
package de.brineza.dueling.duel.OLD;

public class ZoneDeck extends ZoneStatic
{

	public ZoneDeck(int zoneID, Field field)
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
	public boolean cardCanBeStraightFaceUp(CardItem cardItem)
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
	
	/**
	 * Overrides the owner rule from Zone, so no player, not even the owner, sees face-down deck
	 * cards.
	 */
	@Override
	public boolean isFaceDownVisibleTo(boolean player1)
    {
    	return false;
    }
	
	@Override
	public boolean canDoActionAsTarget(ActionCardMove move)
	{
		return super.canDoActionAsTarget(move) && this.getField().isPlayerOne() == move.activeIsPlayer1();
	}

}
