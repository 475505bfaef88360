/*
 * Holds one card slot a set can yield: card name, set number and rarity, with a null set number or
 * rarity stored as an empty string.
 */
package de.brineza.dueling.set;

import javax.annotation.Nullable;

public class SetCardEntry
{
    private String name;
    private String setNumber;
    private String rarity;
    private String number;
    
    public SetCardEntry(String name, @Nullable String setNumber, @Nullable String rarity)
    {
        super();
        this.name = name;
        this.setNumber = setNumber;
        this.rarity = rarity;
        if(this.setNumber == null)
        {
            this.setNumber = "";
        }
        if(this.rarity == null)
        {
            this.rarity = "";
        }
    }
    
    public String getName()
    {
        return this.name;
    }
    
    public String getSetNumber()
    {
        return this.setNumber;
    }
    
    public String getRarity()
    {
        return this.rarity;
    }
    
    /**
     * Writes the separate number field, not the value getSetNumber returns, and returns this for
     * chaining; number stays null until this is called.
     */
    public SetCardEntry setNumber(String number)
    {
        this.number = number;
        return this;
    }
    
    public String getNumber()
    {
        return this.number;
    }
}
