/*
 * Fallback distribution with an empty name, so it never enters the registry. It draws no cards of
 * its own and returns only the combined output of its registered subsets, or an empty list.
 */
package de.brineza.dueling.set.distribution;

import de.brineza.dueling.set.Set;
import de.brineza.dueling.set.SetCardEntry;

import java.util.ArrayList;
import java.util.Random;

public class DistributionNull extends Distribution
{
    public DistributionNull()
    {
        super("");
    }
    
    @Override
    public Pull getAvailableRarities(Set set, Random random)
    {
        // Returns null; this class's getDistribution needs no pull.
        return null;
    }
    
    @Override
    public ArrayList<SetCardEntry> getDistribution(Set set, Random random)
    {
        ArrayList<SetCardEntry> distribution = new ArrayList<SetCardEntry>();
        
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
