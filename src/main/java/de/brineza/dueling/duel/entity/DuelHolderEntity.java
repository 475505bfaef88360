/*
 * An entity that carries a duel: it owns a DuelManager built around itself and an initialized flag
 * that starts false and is switched by the two setters. Both hooks that receive an NBTTagCompound
 * ignore the tag and call func_70106_y, so no duel state is written to or read from the tag.
 */
package de.brineza.dueling.duel.entity;

import de.brineza.dueling.duel.DuelManager;
import de.brineza.dueling.duel.IDuelHolder;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class DuelHolderEntity extends Entity implements IDuelHolder
{
    public DuelManager duelManager;
    public boolean initialized = false;

    public DuelHolderEntity(World world)
    {
        super(world);
        // Passing this gives the manager its holder back, and DuelManagerEntity.getEntity relies
        // on that holder being this entity.
        this.duelManager = new DuelManagerEntity(this);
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

    @Override
    protected void func_70088_a()
    {
    }

    @Override
    protected void func_70037_a(NBTTagCompound tag)
    {
        this.func_70106_y();
    }

    @Override
    protected void func_70014_b(NBTTagCompound tag)
    {
        this.func_70106_y();
    }
}
