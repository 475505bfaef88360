/*
 * A weighted table of sets loaded from an economy JSON, from which getSetEntry draws one entry by
 * weight.
 */
package de.brineza.dueling.set;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.brineza.dueling.Dueling;

import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public class TableProbability
{
    public HashMap<String, TableEntry> map = new HashMap<String, TableEntry>();
    public long total;
    
    /**
     * Replaces the map on each call. Entries naming sets not in Set.allSetList are skipped with a
     * warning, but total is kept as read.
     */
    public void init(JsonObject json)
    {
        this.total = json.get("total").getAsLong();
        
        this.map = new HashMap<String, TableEntry>();
        
        JsonArray array = json.get("array").getAsJsonArray();
        
        for(int i = 0; i < array.size(); i++)
        {
            JsonObject obj = array.get(i).getAsJsonObject();
            
            String name = obj.get("set_name").getAsString();
            
            if(Set.doesSetExist(name))
            {
                int weight = obj.get("set_weight").getAsInt();
                int cost = obj.get("cost").getAsInt();
                int maxAmmount = obj.get("max_ammount").getAsInt();
                
                this.map.put(name, new TableEntry(name, weight, cost, maxAmmount));
            }
            else
            {
                Dueling.logger.warn("Found non set name in economy file! Set: " + name);
            }
        }
    }
    
    /**
     * Rolls in [0, total) with ThreadLocalRandom, not the given Random, then walks the map in
     * HashMap order summing weights; e.g. weights 30 and 70 with a roll of 45 give the second
     * entry in that order. Rolls at or above the summed weights fall back to a uniform pick with
     * random, and total must be positive.
     */
    public TableEntry getSetEntry(Random random)
    {
        long rand = ThreadLocalRandom.current().nextLong(this.total);
        
        long current = 0;
        
        for(String name : this.map.keySet())
        {
            TableEntry entry = this.map.get(name);
            
            current += entry.getWeight();
            
            if(rand < current)
            {
                return entry;
            }
        }
        
        return this.getRandomEntry(random);
    }
    
    public TableEntry getRandomEntry(Random random)
    {
        // An empty map makes nextInt(0) throw IllegalArgumentException.
        int rand = random.nextInt(this.map.size());
        int i = 0;
        for(String key : this.map.keySet())
        {
            if(i == rand)
            {
                return this.map.get(key);
            }
            
            i ++;
        }
        return null;
    }
}
