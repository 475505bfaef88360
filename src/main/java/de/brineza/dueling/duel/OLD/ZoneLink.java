/*
 * Link zone shared by both fields; DuelingState creates two of them with ids -1 and -2. Ownership
 * is not fixed: it follows the owner of the top card, and an empty zone takes the opposite of the
 * other link zone's owner. Only the owner may place a card here, upright face up or sideways face
 * up, with no capacity limit.
 */
package de.brineza.dueling.duel.OLD;

public class ZoneLink extends Zone
{
	public DuelingState duelState;
	
	public ZoneLink(int perspectiveID, DuelingState duelState)
	{
		super(perspectiveID);
		this.duelState = duelState;
	}
	
	@Override
	public boolean cardCanBeSidewaysFaceUp(CardItem cardItem)
	{
		return true;
	}

	@Override
	public boolean cardCanBeSidewaysFaceDown(CardItem cardItem)
	{
		return false;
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
    public boolean belongsToPlayerOne()
    {
		CardItem found = this.getTopCard();
		if(found != null)
		{
			return found.isPlayer1();
		}
		// an empty link zone belongs to whoever does not hold the other one
		ZoneLink z = this == this.duelState.getLinkZone1() ? this.duelState.getLinkZone2() : this.duelState.getLinkZone1();
		if(z.getTopCard() == null)
		{
			return true;
		}
		return !z.belongsToPlayerOne();
    }
    
	@Override
    public boolean belongsToPlayerTwo()
    {
		CardItem found = this.getTopCard();
		if(found != null)
		{
			return found.isPlayer2();
		}
		ZoneLink z = this == this.duelState.getLinkZone1() ? this.duelState.getLinkZone2() : this.duelState.getLinkZone1();
		if(z.getTopCard() == null)
		{
			return true;
		}
		return !z.belongsToPlayerTwo();
    }
	
	@Override
	public boolean canDoActionAsTarget(ActionCardMove move)
	{
		return super.canDoActionAsTarget(move) && move.activeIsPlayer1() == this.belongsToPlayerOne();
	}
	
}
