/*
 * Spell/trap zone holding at most one card, upright face up or upright face down.
 */
package de.brineza.dueling.duel.OLD;

import de.brineza.dueling.card.Card;

public class ZoneST extends ZoneStatic
{

	public ZoneST(int zoneID, Field field)
	{
		super(zoneID, field);
	}

	@Override
	public boolean cardCanBeSidewaysFaceUp(CardItem cardItem)
	{
		return false;
	}

	@Override
	public boolean cardCanBeSidewaysFaceDown(CardItem cardItem)
	{
		return false;
	}

	@Override
	public boolean cardCanBeStraightFaceDown(CardItem cardItem)
	{
		return true;
	}
	
	@Override
	public int maxCards()
	{
		return 1;
	}
	
	@Override
	public boolean canDoActionAsTarget(ActionCardMove move)
	{
		// A pendulum card is refused unless this is a ZoneSTPendulum, and a card whose property is
		// "Field" is refused unless this is a ZoneSTField. The base checks from ZoneStatic run
		// last.
		Card card = move.getCardItem().getCard();
		// Pendulum and Field cards go to the zones made for them.
		return (this instanceof ZoneSTPendulum || !card.isPendulum()) && (this instanceof ZoneSTField || !"Field".equals(card.getProperty())) && super.canDoActionAsTarget(move);
	}

}
