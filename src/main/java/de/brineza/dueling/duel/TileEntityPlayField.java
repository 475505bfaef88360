/*
 * A Minecraft tile entity that holds one DuelManager, created with this entity as its holder and
 * replaceable by callers, plus an initialized flag that starts false and is toggled through the
 * holder methods.
 */
package de.brineza.dueling.duel;

import net.minecraft.tileentity.TileEntity;

public class TileEntityPlayField extends TileEntity implements IDuelHolder
{
    public DuelManager duelManager;
    
    public boolean initialized;
    
    public TileEntityPlayField()
    {
        this.initialized = false;
        
        // Passing this lets the manager refer back to the entity that holds it.
        this.duelManager = new DuelManager(this);
    }
    
    @Override
    public DuelManager getDuelManager()
    {
        return this.duelManager;
    }
    
    @Override
    public void replaceDuelManager(DuelManager newDuelManager)
    {
        this.duelManager = newDuelManager;
    }
    

    
    @Override
    public boolean isInitialized()
    {
        return this.initialized;
    }
    
    @Override
    public void setInitialized()
    {
        this.initialized = true;
    }
    
    @Override
    public void setUnInitialized()
    {
        this.initialized = false;
    }
}
