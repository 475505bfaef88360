package de.brineza.dueling.duel;

/**
 * Abstract rules for a place where cards sit. Subclasses decide whether a card may leave for, or
 * come from, another zone, and get a callback for each move. They also state which orientations
 * are allowed, whether several cards can be held, and how the lower and top cards face.
 */
public abstract class Zone
{
    public abstract boolean canMoveCardAway(CardItem cardItem, Zone zoneTo);
    
    public abstract boolean canMoveCardHere(CardItem cardItem, Zone zoneFrom);
    
    public abstract void onCardMoveAway(CardItem cardItem, Zone zoneTo);
    
    public abstract void onCardMoveHere(CardItem cardItem, Zone zoneFrom);
    
    public abstract boolean cardCanBeSidewaysFaceUp();
    
    public abstract boolean cardCanBeSidewaysFaceDown();
    
    public abstract boolean cardCanBeStraightFaceUp();
    
    public abstract boolean cardCanBeStraightFaceDown();
    
    public abstract boolean canHoldMultipleCards();
    
    public abstract boolean bottomCardsAreFaceUp();
    
    public abstract boolean bottomCardsAreFaceUpByDefault();
    
    public abstract boolean topCardIsFaceUpByDefault();
}
