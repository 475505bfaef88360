/*
 * A zone whose every query returns false and whose move callbacks do nothing.
 */
package de.brineza.dueling.duel;

public class ZoneMonster extends Zone
{

    /**
     * Together with canMoveCardHere, this rejects every move, whatever the card or the other zone.
     */
    @Override
    public boolean canMoveCardAway(CardItem cardItem, Zone zoneTo)
    {
        return false;
    }

    @Override
    public boolean canMoveCardHere(CardItem cardItem, Zone zoneFrom)
    {
        return false;
    }

    /**
     * Empty, so a move reported to this zone causes no side effect here or in the card's state.
     */
    @Override
    public void onCardMoveAway(CardItem cardItem, Zone zoneTo)
    {
        
    }

    @Override
    public void onCardMoveHere(CardItem cardItem, Zone zoneFrom)
    {
        
    }

    /**
     * All four orientation checks return false, so no sideways or straight, face-up or face-down
     * position is allowed.
     */
    @Override
    public boolean cardCanBeSidewaysFaceUp()
    {
        return false;
    }

    @Override
    public boolean cardCanBeSidewaysFaceDown()
    {
        return false;
    }

    @Override
    public boolean cardCanBeStraightFaceUp()
    {
        return false;
    }

    @Override
    public boolean cardCanBeStraightFaceDown()
    {
        return false;
    }

    /**
     * Returns false for every call, as do both questions about how the lower cards face.
     */
    @Override
    public boolean canHoldMultipleCards()
    {
        return false;
    }

    @Override
    public boolean bottomCardsAreFaceUp()
    {
        return false;
    }

    @Override
    public boolean bottomCardsAreFaceUpByDefault()
    {
        return false;
    }

    @Override
    public boolean topCardIsFaceUpByDefault()
    {
        return false;
    }

}
