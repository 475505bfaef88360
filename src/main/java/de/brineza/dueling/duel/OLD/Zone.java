/*
 * Base for every card zone: an ordered list of cards whose first element is the top card, plus
 * rules that decide whether a card may enter in a given state. canDoActionAsTarget combines a
 * capacity limit, a face-up rule for cards below the top and per-state checks that subclasses
 * supply. Ownership comes from belongsToPlayerOne and belongsToPlayerTwo. shuffle replaces the
 * list object, so a list returned by an earlier getCardsList call no longer matches the zone.
 */
package de.brineza.dueling.duel.OLD;

import java.util.LinkedList;
import java.util.Random;

public abstract class Zone
{
    private int zoneID;
    /**
     * Index 0 is the top card.
     */
    protected LinkedList<CardItem> cardsList = new LinkedList<>();
    
    public Zone(int zoneID)
    {
        this.zoneID = zoneID;
    }
    
    public LinkedList<CardItem> getCardsList()
    {
        return cardsList;
    }

    public int getZoneID()
    {
        return this.zoneID;
    }
    
    // available states handling
    public abstract boolean cardCanBeSidewaysFaceUp(CardItem cardItem);
    public abstract boolean cardCanBeSidewaysFaceDown(CardItem cardItem);
    public boolean cardCanBeStraightFaceUp(CardItem cardItem)
    {
        return true;
    }
    public abstract boolean cardCanBeStraightFaceDown(CardItem cardItem);
	public boolean bottomCardsAreAlwaysFaceUp()
	{
		return false;
	}
    
	public abstract int maxCards();
	
    // zone handling
    public abstract boolean belongsToPlayerOne();
    public abstract boolean belongsToPlayerTwo();
    /**
     * By default, face-down cards are visible only to the zone's owner.
     */
    public boolean isFaceDownVisibleTo(boolean player1)
    {
    	return player1 ? this.belongsToPlayerOne() : this.belongsToPlayerTwo();
    }
    public CardItem getTopCard()
    {
        return this.cardsList.peekFirst();
    }
    
    /**
     * Throws NoSuchElementException on an empty zone, unlike getTopCard, which returns null.
     */
    public CardItem removeTopCard()
    {
        return this.cardsList.removeFirst();
    }
    
    public void removeCard(CardItem cardItem)
    {
        this.cardsList.remove(cardItem);
    }
    
    public void addCardOnTop(CardItem cardItem)
    {
        this.cardsList.addFirst(cardItem);
    }

    public void addCardOnBottom(CardItem cardItem)
    {
        this.cardsList.addLast(cardItem);
    }
    
    /**
     * Throws IndexOutOfBoundsException when the zone is empty, because index 1 is then past the
     * end.
     */
    public void addCardOn2nd(CardItem cardItem)
    {
    	this.cardsList.add(1, cardItem);
    }
    
    /**
     * Only 0 (top), 1 (second) and -1 (bottom) place the card. Any other pos adds nothing.
     */
    public void addCard(CardItem cardItem, int pos)
    {
    	if(pos == 0)
        {
            this.addCardOnTop(cardItem);
        }
        if(pos == 1)
        {
            this.addCardOn2nd(cardItem);
        }
        if(pos == -1)
        {
            this.addCardOnBottom(cardItem);
        }
    }
    
    public boolean canDoActionAsSource(ActionCardMove action)
    {
        return true;
    }
    
    public boolean canDoActionAsTarget(ActionCardMove action)
    {
        // maxCards 0 means no limit. With maxCards 1, a move is refused if the zone already holds
        // a card or if indexTo is 1.
        if(this.maxCards() > 0
        		&& (this.cardsList.size() >= this.maxCards()
        				|| action.indexTo >= this.maxCards())
        	)
        {
        	return false;   	
        }
        
        // Zones that keep lower cards face up refuse a face-down state at any index below the top.
        if(	action.getIndexTo() > 0
				&& action.getStateTo().isFaceDown()
				&& this.bottomCardsAreAlwaysFaceUp()
			)
        {
        	return false;
        }
        
        switch(action.getStateTo())
        {
            case STRAIGHT_UP:
            {
                return this.cardCanBeStraightFaceUp(action.getCardItem());
            }
            case STRAIGHT_DOWN:
            {
                return this.cardCanBeStraightFaceDown(action.getCardItem());
            }
            case SIDE_UP:
            {
                return this.cardCanBeSidewaysFaceUp(action.getCardItem());
            }
            case SIDE_DOWN:
            {
                return this.cardCanBeSidewaysFaceDown(action.getCardItem());
            }
			default:
				return false;
        }
    }
    
    public void actionPerformed(ActionCardMove action)
    {
    	
    }
    
    /**
     * Each card taken from the front of the old list goes into one of the newList.size() + 1 gaps
     * of the new list, chosen at random. For example, with two cards already placed the next card
     * has 3 gaps to choose from, so every order is equally likely. A new Random is created on each
     * call.
     */
    public void shuffle()
    {
    	Random rng = new Random();
    	LinkedList<CardItem> newList = new LinkedList<CardItem>();
    	
    	while(this.getCardsList().size() > 0)
    	{
    		newList.add(rng.nextInt(newList.size() + 1), this.getCardsList().removeFirst());
    	}
    	
    	this.cardsList = newList;
    }
}
