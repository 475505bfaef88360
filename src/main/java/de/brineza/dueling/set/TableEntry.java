/*
 * Holds one set's draw weight, cost and maximum amount as read by TableProbability.init; there are
 * no setters, so the values stay as constructed.
 */
package de.brineza.dueling.set;

public class TableEntry
{
    private String setName;
    private int weight;
    private int cost;
    private int maxAmmount;
    
    public TableEntry(String setName, int weight, int cost, int maxAmmount)
    {
        this.setName = setName;
        this.weight = weight;
        this.cost = cost;
        this.maxAmmount = maxAmmount;
    }
    
    public String getSetName()
    {
        return this.setName;
    }
    
    public int getWeight()
    {
        return this.weight;
    }
    
    public int getCost()
    {
        return this.cost;
    }
    
    public int getMaxAmmount()
    {
        return this.maxAmmount;
    }
}
