/*
 * Built from a JSON object holding a name and an array of weighted pulls. Each pack uses one pull,
 * picked at random in proportion to its weight. The pulls and their total weight are fixed once
 * init has run.
 */
package de.brineza.dueling.set.distribution;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.brineza.dueling.set.Set;

import java.util.Random;

public class DistributionJson extends Distribution
{
    public Pull[] pulls;
    public int totalWeight = 0;
    
    public DistributionJson(JsonObject json)
    {
        // The non-empty placeholder makes the constructor register this instance. init then
        // overwrites name, and lookups read the new name at search time.
        super("temp");
        this.init(json);
    }
    
    public void init(JsonObject json)
    {
        this.name = json.get("name").getAsString();
        JsonArray array = json.get("array").getAsJsonArray();
        this.pulls = new Pull[array.size()];
        Pull pp;
        for (int i = 0; i < array.size(); i++)
        {
            pp = new Pull();
            pp.init(array.get(i).getAsJsonObject());
            this.pulls[i] = pp;
            totalWeight += pp.weight;
        }
    }
    
    @Override
    public Pull getAvailableRarities(Set set, Random random)
    {
        // Weighted random choice among the pulls
        int t = random.nextInt(totalWeight);
        Pull pull = null;
        for (Pull pp : this.pulls)
        {
            // With weights {3,1}, t is 0 to 3: t=2 gives -1 and picks the first pull; t=3 gives 0,
            // then -1, and picks the second, so the odds are 3:1. A total weight of 0 makes
            // nextInt throw.
            t -= pp.weight;
            if (t < 0)
            {
                pull = pp;
                break;
            }
        }
        
        return pull;
    }
}
