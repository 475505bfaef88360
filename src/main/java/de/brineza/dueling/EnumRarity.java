/*
 * Lists the card rarities, each with its display text in local; getRarityForString maps display
 * text back to a constant.
 */
package de.brineza.dueling;

public enum EnumRarity
{
	COMMON("Common"),
	SHORT_PRINT("Short Print"),
	MOSAIC_RARE("Mosaic Rare"),
	SHATTERFOIL_RARE("Shatterfoil Rare"),
	STARFOIL_RARE("Starfoil Rare"),
	RARE("Rare"),
	SUPER_RARE("Super Rare"),
	ULTRA_RARE("Ultra Rare"),
	SECRET_RARE("Secret Rare"),
	ULTIMATE_RARE("Ultimate Rare"),
	GHOST_RARE("Ghost Rare"),
	PLATINUM_RARE("Platinum Rare"),
	PLATINUM_SECRET_RARE("Platinum Secret Rare"),
	GOLD_RARE("Gold Rare"),
	GOLD_SECRET_RARE("Gold Secret Rare"),
	UNKNOW("Unknown"),
	PRISMATIC_SECRET_RARE("Prismatic Secret Rare"),
	EXTRA_SECRET_RARE("Extra Secret Rare");
	
	public String local;
	
	public static EnumRarity getRarityForString(String s)
	{
		// Upper-cases and turns spaces into underscores, so "Super Rare" becomes SUPER_RARE;
		// valueOf throws IllegalArgumentException when no constant matches.
		return EnumRarity.valueOf(s.toUpperCase().replace(" ", "_"));
	}
	
	private EnumRarity(String local)
	{
		this.local = local;
	}
};
