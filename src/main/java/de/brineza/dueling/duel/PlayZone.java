/*
 * Models one zone as an ordered card list whose index 0 is the front, plus its ID and a counter.
 * Cards join at the front, the back or a given position, leave by ID match, and are shuffled by
 * rebuilding the list; remove resets the counter to 0 once the zone is empty.
 */
package de.brineza.dueling.duel;

import java.util.LinkedList;
import java.util.Random;

public class PlayZone
{
    /**
     * List of cards stored in this zone
     */
    public LinkedList<PlayCard> cards;
    
    /**
     * Referential to the PlayField
     */
    private PlayField playField;
    
    /**
     * The ID of this Zone
     */
    private byte id;
    
    /**
     * Counter value of this zone, reset to 0 when the zone becomes empty
     */
    public int counter;
    
    public PlayZone(byte id, PlayField playField)
    {
        this.cards = new LinkedList<PlayCard>();
        this.id = id;
        this.playField = playField;
        this.counter = 0;
    }
    
    /**
     * Scans front to back and returns the first card with that ID, or null.
     */
    public PlayCard getCardByID(int id)
    {
        for(PlayCard card : this.cards)
        {
            if(card.getId() == id)
            {
                return card;
            }
        }
        
        return null;
    }
    
    public byte getId()
    {
        return this.id;
    }
    
    public PlayField getPlayField()
    {
        return this.playField;
    }
    
    public boolean isEmpty()
    {
        return this.cards.isEmpty();
    }
    
    public void addCard(PlayCard playCard)
    {
        // The front is index 0, the card that getFirst and a move to index 0 refer to.
        this.cards.addFirst(playCard);
    }
    
    public void addCardLast(PlayCard playCard)
    {
        this.cards.addLast(playCard);
    }
    
    /**
     * Matches by ID rather than by reference and removes only the first match; if the zone is
     * already empty, the counter is reset even when nothing was removed.
     */
    public void remove(PlayCard card)
    {
        for(int i = 0; i < this.cards.size(); ++i)
        {
            if(this.cards.get(i).getId() == card.getId())
            {
                this.cards.remove(i);
                break;
            }
        }
        
        if(this.isEmpty())
        {
            this.counter = 0;
        }
    }
    
    /**
     * Example: cards [A, B, C] with idx 1 become [A, X, B, C], and idx 3 or more appends. The
     * insert branch assigns a new list, so a reference to the old cards list taken earlier no
     * longer reflects the zone.
     */
    public void addCard(PlayCard playCard, int idx)
    {
        if(idx >= this.cards.size())
        {
            this.cards.addLast(playCard);
        }
        else
        {
            LinkedList<PlayCard> cards = new LinkedList<PlayCard>();
            
            int i = 0;
            
            for(PlayCard card : this.cards)
            {
                if(i == idx)
                {
                    cards.add(playCard);
                }
                cards.add(card);
                
                ++i;
            }
            
            this.cards = cards;
        }
    }
    
    public void shuffle()
    {
        Random random = new Random();
        LinkedList<PlayCard> newList = new LinkedList<PlayCard>();
        
        // Each round moves a uniformly chosen remaining card to the front of a new list, giving a
        // random order; the counter is untouched and cards then refers to a new list object.
        while(this.cards.size() > 0)
        {
            int i = random.nextInt(this.cards.size());
            newList.addFirst(this.cards.get(i));
            this.cards.remove(i);
        }
        
        this.cards = newList;
    }
}
