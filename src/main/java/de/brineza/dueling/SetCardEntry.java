/*
 * Holds one card drawn from a set as three strings (name, set number and rarity), fixed at
 * construction; ItemCard.setCard copies them onto a card stack.
 */
package de.brineza.dueling;

public class SetCardEntry
{
	private String name;
	private String setNumber;
	private String rarity;
	
	public SetCardEntry(String name, String setNumber, String rarity)
	{
		this.name = name;
		this.setNumber = setNumber;
		this.rarity = rarity;
	}
	
	public String getName()
	{
		return name;
	}
	
	public String getSetNumber()
	{
		return setNumber;
	}

	public String getRarity()
	{
		return rarity;
	}
	
}
