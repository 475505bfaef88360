/*
 * Holds one card on the field: its card data, its current state and zone, a numeric id and the
 * owning player. A move changes state and zone together through updateCard. The zone's own list
 * records the card's position, and getCurrentIndex finds it by scanning that list.
 */
package de.brineza.dueling.duel.OLD;

import de.brineza.dueling.card.Card;
import de.brineza.dueling.duel.CardState;

public class CardItem
{
    private Card card; // card instance
    public CardState state;
    protected Zone currentZone;
    private int id;
    protected boolean isPlayer1;
    
    public CardItem(int id, Card card, CardState state, Zone startZone, boolean isPlayer1)
    {
        this.id = id;
        this.card = card;
        this.state = state;
        this.currentZone = startZone;
        this.isPlayer1 = isPlayer1;
    }

    public CardState getCurrentState()
    {
        return state;
    }
    
    public void setState(CardState state)
    {
        this.state = state;
    }

    public Card getCard()
    {
        return this.card;
    }
    
    public Zone getCurrentZone()
    {
        return currentZone;
    }
    
    public void setCurrentZone(Zone currentZone)
    {
        this.currentZone = currentZone;
    }
    
    public int getId()
    {
        return id;
    }

    /**
     * Compares by identity, not equals. For a zone list [a, this, b] it returns 1, and it returns
     * -1 when the card is not in the list of the zone it records.
     */
    public int getCurrentIndex()
    {
        for(int i = 0; i < this.getCurrentZone().getCardsList().size(); i++)
        {
            if(this.getCurrentZone().getCardsList().get(i) == this)
            {
                return i;
            }
        }
        
        return -1;
    }
    
    public void updateCard(CardState newState, Zone newZone)
    {
        this.setState(newState);
        this.setCurrentZone(newZone);
    }

    public boolean isPlayer1()
    {
        return this.isPlayer1;
    }
    
    public boolean isPlayer2()
    {
        return !this.isPlayer1();
    }
    
    /**
     * Every dummy gets id 0 and Card.DUMMY, so ids do not tell dummies apart.
     */
    public static CardItem createDummy(Zone zone, CardState state, boolean isPlayer1)
    {
        return new CardItem(0, Card.DUMMY, state, zone, isPlayer1);
    }
}
