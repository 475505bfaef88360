/*
 * Rarity names, each tied to one of AMT levels with index 0 to 4. Entries built with an index are
 * levels in their own right. Entries built with another entry copy its index and report that entry
 * from getUsedRarity. For example, "Ultimate Rare" becomes ULTIMATE_RARE and then SECRET_RARE,
 * index 4.
 */
package de.brineza.dueling.set;

import javax.annotation.Nullable;

public enum EnumRarity
{
	COMMON(0, "Common", "common"),
	UNKNOWN("Unknown", COMMON, null),
	CREATIVE("Creative", COMMON, null),
	SHORT_PRINT("Short Print", COMMON, "common"),
	RARE(1, "Rare", "rare"),
	MOSAIC_RARE("Mosaic Rare", RARE, "rare"),
	SHATTERFOIL_RARE("Shatterfoil Rare", RARE, "rare"),
	STARFOIL_RARE("Starfoil Rare", RARE, "rare"),
	SUPER_RARE(2, "Super Rare", "super_rare"),
	ULTRA_RARE(3, "Ultra Rare", "ultra_rare"),
	SECRET_RARE(4, "Secret Rare", "secret_rare"),
	ULTIMATE_RARE("Ultimate Rare", SECRET_RARE, "ultimate_rare"),
	GHOST_RARE("Ghost Rare", SECRET_RARE, "ghost_rare"),
	PLATINUM_RARE("Platinum Rare", RARE, null),
	PLATINUM_SECRET_RARE("Platinum Secret Rare", SECRET_RARE, null),
	GOLD_RARE("Gold Rare", RARE, "gold_rare"),
	GOLD_SECRET_RARE("Gold Secret Rare", SECRET_RARE, "gold_secret_rare"),
	PRISMATIC_SECRET_RARE("Prismatic Secret Rare", SECRET_RARE, null),
	EXTRA_SECRET_RARE("Extra Secret Rare", SECRET_RARE, "secret_rare"),
	/**
	 * DEVELOPER_RARE and GINGER_RARE share index 4 with SECRET_RARE, yet each is its own used
	 * rarity, since neither takes a replace.
	 */
	DEVELOPER_RARE(4, "Developer Rare", "developer_rare"),
	GINGER_RARE(4, "Ginger Rare", "ginger_rare");
		
	public static final int AMT = 5; //how many rarity levels there are
	
	public int index;
	public String local;
	private EnumRarity replace;
	public String overlay;

	public static EnumRarity getActualRarityForString(String s)
	{
		EnumRarity r = null;

		try
		{
			// The name is uppercased and its spaces become underscores before valueOf. Null, or a
			// name with no matching constant, gives UNKNOWN, which getUsedRarity reports as
			// COMMON.
			r = s == null ? UNKNOWN : valueOf(s.toUpperCase().replace(" ", "_"));
		}
		catch (Exception e)
		{
			r = UNKNOWN;
		}
		
		return r;
	}
	
	public static EnumRarity getRarityForString(String s)
	{
		EnumRarity r = getActualRarityForString(s);
		
		if(r != null)
		{
			return r.getUsedRarity();
		}
		else
		{
			return s.toLowerCase().contains("rare") ? RARE.getUsedRarity() : COMMON.getUsedRarity();
		}
	}
	
	EnumRarity(int index, String local, @Nullable String overlay)
	{
		this.index = index;
		this.local = local;
		this.overlay = overlay;
	}
	
	/**
	 * replace must be a constant declared above this entry, since Java rejects a forward reference
	 * in an enum constant's arguments; overlay may be null here as well.
	 */
	EnumRarity(String local, EnumRarity replace, String overlay)
	{
		this(replace.index, local, overlay);
		this.replace = replace;
	}
	
	public EnumRarity getUsedRarity()
	{
		return replace == null ? this : replace;
	}
}
