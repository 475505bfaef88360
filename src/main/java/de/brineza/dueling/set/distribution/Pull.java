/*
 * One weighted pack layout read from JSON. weight feeds the weighted choice, and each element of
 * the rarities array fills matching slots of the parallel rarities and counts arrays.
 */
package de.brineza.dueling.set.distribution;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class Pull
{
    public int weight = 0;
    public String[] rarities;
    public int[] counts;
    
    public void init(JsonObject json)
    {
        // A missing key makes get return null, so the getAs call that follows fails.
        this.weight = json.get("weight").getAsInt();
        JsonArray array = json.get("rarities").getAsJsonArray();
        this.rarities = new String[array.size()];
        this.counts = new int[array.size()];
        JsonObject elem;
        for (int i = 0; i < array.size(); i++)
        {
            elem = array.get(i).getAsJsonObject();
            this.rarities[i] = elem.get("rarity").getAsString();
            this.counts[i] = elem.get("count").getAsInt();
        }
    }
}
