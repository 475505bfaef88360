/*
 * Pairs a rarity with a count, holding plain data only.
 */
package de.brineza.dueling.set;

import de.brineza.dueling.EnumRarity;

public class DistributionEntry {
	
	public EnumRarity rarity;
	public int count;
	
}
