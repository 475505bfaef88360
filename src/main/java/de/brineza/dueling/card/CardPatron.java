package de.brineza.dueling.card;

import java.util.ArrayList;
import java.util.List;

/**
 * A patron's card, made in code (Dueling) rather than read from the data: registered in cards and
 * Card.cardsList, and loaded at once, text and image, so nothing is ever requested for it.
 */
public class CardPatron extends Card
{
    public static List<CardPatron> cards = new ArrayList<CardPatron>();
    
    public CardPatron(String number, String name)
    {
        super(number, name, true);
        
        // Every construction appends here, so building the same patron twice leaves two entries.
        cards.add(this);
        
        setDoneLoading();
        setDoneLoadingImage();
    }
}
