/*
 * Yields every card of a set with no random selection, followed by whatever each registered
 * subset's own distribution produces.
 */
package de.brineza.dueling.set.distribution;

import de.brineza.dueling.set.Set;
import de.brineza.dueling.set.SetCardEntry;

import java.util.ArrayList;
import java.util.Random;

public class DistributionDeck extends Distribution
{
    public DistributionDeck(String s)
    {
        super(s);
    }
    
    @Override
    public Pull getAvailableRarities(Set set, Random random)
    {
        return null;
    }
    
    @Override
    public ArrayList<SetCardEntry> getDistribution(Set set, Random random)
    {
        // A shallow clone, so adding subset cards does not grow the set's own list, though the
        // entries are shared with it.
        ArrayList<SetCardEntry> distribution = (ArrayList<SetCardEntry>) set.cardsList.clone();
        
        for (String sub : set.subSets)
        {
            Set subSet = Set.getSet(sub);
            if (subSet != null)
            {
                Distribution d = subSet.getDistribution();
                
                if (d != null)
                {
                    distribution.addAll(d.getDistribution(subSet, random));
                }
            }
        }
        
        return distribution;
    }
}
