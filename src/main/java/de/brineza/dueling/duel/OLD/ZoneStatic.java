/*
 * Base for zones fixed to one player's field; construction binds the zone to that field and takes
 * the field's owner.
 */
package de.brineza.dueling.duel.OLD;

public abstract class ZoneStatic extends Zone
{
    private boolean isPlayerOne;
    
    protected Field field;
    
    public ZoneStatic(int zoneID, Field field)
    {
        super(zoneID);
        this.field = field;
        // The owner flag is copied once, so both owner queries answer from this stored value.
        this.isPlayerOne = field.isPlayerOne;
        // zoneID must be a valid index into field.allZones; a reused ID overwrites the zone
        // registered there before.
        field.allZones[zoneID] = this;
    }
    
    @Override
    public boolean belongsToPlayerOne()
    {
        return isPlayerOne;
    }
    
    @Override
    public boolean belongsToPlayerTwo()
    {
        return !belongsToPlayerOne();
    }
    
    public Field getField()
    {
        return field;
    }
}
