/*
 * Container that pairs one player with a shared duel state and stores both for whoever opens it.
 */
package de.brineza.dueling.duel.OLD;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

public class ContainerDueling extends Container
{
	public EntityPlayer player;
    public DuelingState duelingState;
    
    public ContainerDueling(EntityPlayer entityPlayer, DuelingState duelingState)
    {
        this.player = entityPlayer;
        this.duelingState = duelingState;
    }
    
    /**
     * Returns true for any player passed in.
     */
    @Override
    public boolean func_75145_c(EntityPlayer playerIn)
    {
        return true;
    }
}
