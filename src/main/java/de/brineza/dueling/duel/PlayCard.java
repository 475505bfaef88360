/*
 * Mutable record of one card on the play field: its Card, orientation, id, current zone, a control
 * flag, an ownership flag and a rarity. Only the card, orientation, zone and control flag have
 * setters; id, ownership and rarity keep the values passed to the constructor. getImage and
 * isToken delegate to the held Card, so both need a non-null card.
 */
package de.brineza.dueling.duel;

import de.brineza.dueling.card.Card;
import de.brineza.dueling.set.EnumRarity;

import net.minecraft.util.ResourceLocation;

public class PlayCard
{
	
	private Card card;
	private EnumCardState state;
	private int id;
	private PlayZone zone;
	private boolean player1Control;
	private boolean ownerShip;
	private EnumRarity rarity;
	
	public PlayCard(Card card, EnumCardState state, int id, PlayZone zone, boolean player1Control, boolean ownerShip, EnumRarity rarity)
	{
		this.card = card;
		this.state = state;
		this.id = id;
		this.zone = zone;
		this.player1Control = player1Control;
		this.ownerShip = ownerShip;
		this.rarity = rarity;
	}
	
	public Card getCard()
	{
		return this.card;
	}
	
	public void setCard(Card card)
	{
		this.card = card;
	}
	
	public EnumCardState getState()
	{
		return this.state;
	}
	
	public void setState(EnumCardState state)
	{
		this.state = state;
	}
	
	public int getId()
	{
		return this.id;
	}
	
	public PlayZone getZone()
	{
		return this.zone;
	}
	
	public void setZone(PlayZone zone)
	{
		this.zone = zone;
	}
	
	public boolean getControl()
	{
		return this.player1Control;
	}
	
	public void setControl(boolean player1Control)
	{
		this.player1Control = player1Control;
	}
	
	public boolean getOwnerShip()
	{
		return this.ownerShip;
	}
	
	public ResourceLocation getImage()
	{
		return this.getCard().getImage();
	}
	
	public boolean isToken()
	{
		return this.getCard().isToken();
	}
	
	public EnumRarity getRarity()
	{
		return this.rarity;
	}
	
}
