/*
 * Extra deck pile with no capacity limit, holding cards upright only. Only the player who owns the
 * field may add cards to it.
 */
package de.brineza.dueling.duel.OLD;

public class ZoneExtraDeck extends ZoneStatic
{

	public ZoneExtraDeck(int zoneID, Field field)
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

	/**
	 * Pendulum cards go in face up and all other cards face down, so for a given card exactly one
	 * of the two upright states passes.
	 */
	@Override
	public boolean cardCanBeStraightFaceUp(CardItem cardItem)
	{
		return cardItem.getCard().isPendulum();
	}

	@Override
	public boolean cardCanBeStraightFaceDown(CardItem cardItem)
	{
		return !cardItem.getCard().isPendulum();
	}
	
	@Override
	public int maxCards()
	{
		return 0;
	}
	
	@Override
	public boolean canDoActionAsTarget(ActionCardMove move)
	{
		return super.canDoActionAsTarget(move) && this.getField().isPlayerOne() == move.activeIsPlayer1();
	}

}
