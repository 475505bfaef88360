/*
 * Describes one card move, on behalf of one player, from the zone the card sits in now to a target
 * zone, state and position. The source zone and state are read from the card when the object is
 * built, so it must be built before the card moves. canDoAction asks both zones to approve the
 * move. doAction then takes the card out of the source, inserts it in the target, updates the card
 * and tells both zones, in that order.
 */
package de.brineza.dueling.duel.OLD;

import de.brineza.dueling.duel.CardState;

public class ActionCardMove
{
	protected boolean player1;
    protected CardItem cardItem;
    protected Zone zoneFrom;
    protected Zone zoneTo;
    protected CardState stateFrom;
    protected CardState stateTo;
    protected int indexFrom;
    protected int indexTo;
    
    /**
     * cardItem must be non-null and already placed in a zone, because zoneFrom and stateFrom are
     * read from it here.
     */
    public ActionCardMove(boolean player1, CardItem cardItem, Zone zoneTo, CardState stateTo, int indexTo)
    {
    	this.player1 = player1;
    	this.cardItem = cardItem;
        this.zoneFrom = this.cardItem.getCurrentZone();
        this.zoneTo = zoneTo;
        this.stateFrom = this.cardItem.getCurrentState();
        this.stateTo = stateTo;
        this.indexTo = indexTo;
    }
    
    public boolean isActionCrossField()
    {
    	return (this.zoneFrom.belongsToPlayerOne() == this.zoneTo.belongsToPlayerTwo());
    }
    
    public boolean canDoAction()
    {
        return this.getZoneFrom().canDoActionAsSource(this) && this.getZoneTo().canDoActionAsTarget(this);
    }

    public void doAction()
    {
        // Removing before inserting matters when source and target are the same zone, because
        // indexTo is then applied to the list without the moved card.
        this.zoneFrom.removeCard(this.cardItem);
        this.zoneTo.addCard(this.cardItem, this.indexTo);
        this.cardItem.updateCard(this.stateTo, this.zoneTo);
        this.zoneFrom.actionPerformed(this);
        this.zoneTo.actionPerformed(this);
    }
    
    public boolean activeIsPlayer1()
    {
    	return this.player1;
    }
    
    public boolean activeIsPlayer2()
    {
    	return !activeIsPlayer1();
    }

	public CardItem getCardItem()
	{
		return cardItem;
	}

	public Zone getZoneFrom()
	{
		return zoneFrom;
	}

	public void setZoneFrom(Zone zoneFrom)
	{
		this.zoneFrom = zoneFrom;
	}

	public Zone getZoneTo()
	{
		return zoneTo;
	}

	public void setZoneTo(Zone zoneTo)
	{
		this.zoneTo = zoneTo;
	}

	public CardState getStateFrom()
	{
		return stateFrom;
	}

	public void setStateFrom(CardState stateFrom)
	{
		this.stateFrom = stateFrom;
	}

	public CardState getStateTo()
	{
		return stateTo;
	}

	public void setStateTo(CardState stateTo)
	{
		this.stateTo = stateTo;
	}

	public int getIndexTo()
	{
		return indexTo;
	}
}
