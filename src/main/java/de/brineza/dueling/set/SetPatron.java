/*
 * A fixed set registered at construction in both allSetList and setList. Its distribution ignores
 * card lists and yields one random patron card as a secret rare.
 */
package de.brineza.dueling.set;

import de.brineza.dueling.card.CardPatron;
import de.brineza.dueling.set.distribution.Distribution;
import de.brineza.dueling.set.distribution.Pull;

import java.util.ArrayList;
import java.util.Random;

public class SetPatron extends Set
{
    public SetPatron()
    {
        super("Unknown", "Patrons' Pack", "Patrons' Pack", true);
    }
    
    @Override
    public Distribution getDistribution()
    {
        // A new Distribution is built on every call rather than cached.
        return new Distribution("")
        {
            @Override
            public Pull getAvailableRarities(Set set, Random random)
            {
                return null;
            }
            
            @Override
            public ArrayList<SetCardEntry> getDistribution(Set set, Random random)
            {
                ArrayList<SetCardEntry> distribution = new ArrayList<SetCardEntry>();
                
                // An empty CardPatron.cards makes nextInt(0) throw IllegalArgumentException. The
                // set number drops the first character of the card's number, e.g. "X012" gives
                // "PATRON-EN012".
                CardPatron c = CardPatron.cards.get(random.nextInt(CardPatron.cards.size()));
                distribution.add(new SetCardEntry(c.getName(), "PATRON-EN" + c.getNumber().substring(1), EnumRarity.SECRET_RARE.local));
                
                return distribution;
            }
        };
    }
}
