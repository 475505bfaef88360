/*
 * A tile entity that carries a duel the same way DuelHolderEntity does, with a plain DuelManager
 * created in the constructor and an initialized flag that starts false. GuiHandler looks this type
 * up at a block position for duel screen ID 1.
 */
package de.brineza.dueling.duel.tileentity;

import de.brineza.dueling.duel.DuelManager;
import de.brineza.dueling.duel.IDuelHolder;

import net.minecraft.tileentity.TileEntity;

public class DuelHolderTileEntity extends TileEntity implements IDuelHolder
{
    public DuelManager duelManager;
    public boolean initialized = false;

    public DuelHolderTileEntity()
    {
        this.duelManager = new DuelManager(this);
    }

    @Override
    public DuelManager getDuelManager()
    {
        return this.duelManager;
    }

    @Override
    public void replaceDuelManager(DuelManager duelManager)
    {
        this.duelManager = duelManager;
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
