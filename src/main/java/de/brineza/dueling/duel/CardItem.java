/*
 * Pairs a fixed card with a state that can be changed through setState or the public state field.
 */
package de.brineza.dueling.duel;

import de.brineza.dueling.card.Card;

public class CardItem
{
    private Card card;
    
    public CardState state;
    
    public CardItem(Card card, CardState state)
    {
        this.card = card;
        this.state = state;
    }
    
    public CardState getState()
    {
        return this.state;
    }
    
    public void setState(CardState state)
    {
        this.state = state;
    }
    
    public Card getCard()
    {
        return this.card;
    }
}
