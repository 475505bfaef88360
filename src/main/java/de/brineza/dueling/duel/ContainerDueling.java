/*
 * A duel container that ignores both constructor arguments, adds no slots and lets every player
 * interact.
 */
package de.brineza.dueling.duel;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

public class ContainerDueling extends Container
{
    /**
     * Create a new duel container.
     */
    public ContainerDueling(EntityPlayer entityPlayer, IDuelingStateHolder dsh)
    {
        super();
    }
    
    @Override
    public boolean func_75145_c(EntityPlayer playerIn)
    {
        return true;
    }
}
