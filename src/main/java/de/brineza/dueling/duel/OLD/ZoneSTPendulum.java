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
        CardItem cardItem = action.getCardItem();
        Card card = cardItem.getCard();
        
        // Non-Pendulum cards are rejected before the base zone rules are consulted.
        return (card.isPendulum() && super.canDoActionAsTarget(action));
    }
}
