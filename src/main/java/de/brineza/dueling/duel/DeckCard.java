package de.brineza.dueling.duel;

import de.brineza.dueling.card.Card;
import de.brineza.dueling.set.EnumRarity;

/**
 * One card of a Deck with the rarity it was put in with.
 */
public class DeckCard
{
	/**
	 * Both fields are public and writable, and nothing checks them for null.
	 */
	public Card card;
	public EnumRarity rarity;
	
	public DeckCard(Card card, EnumRarity rarity)
	{
		this.card = card;
		this.rarity = rarity;
	}
}
