/*
 * Accepts a card move only if the inherited zone checks pass and the card is a spell whose
 * property is "Field".
 */
package de.brineza.dueling.duel.OLD;

import de.brineza.dueling.card.Card;

public class ZoneSTField extends ZoneST
{
    public ZoneSTField(int zoneID, Field field)
    {
        super(zoneID, field);
    }
    
    @Override
    public boolean canDoActionAsTarget(ActionCardMove action)
    {
        if(!super.canDoActionAsTarget(action))
        {
            return false;
        }
        
        Card card = action.getCardItem().getCard();
    
        // getProperty() must not return null here, since equals is called on its result.
        if(card.isSpell() && card.getProperty().equals("Field"))
        {
            return true;
        }
        
        return false;
    }
}
