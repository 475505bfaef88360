/*
 * Accepts a card move only for pendulum cards that also pass the inherited zone checks.
 */
package de.brineza.dueling.duel.OLD;

import de.brineza.dueling.card.Card;

public class ZoneSTPendulum extends ZoneST
{
    public ZoneSTPendulum(int zoneID, Field field)
    {
        super(zoneID, field);
    }
    
    @Override
    public boolean canDoActionAsTarget(ActionCardMove action)
    {
        Card card = action.getCardItem().getCard();
        
        // The pendulum test runs first, so the inherited check is skipped for non-pendulum cards.
        return (card.isPendulum() && super.canDoActionAsTarget(action));
    }
}
