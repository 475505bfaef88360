package de.brineza.dueling.duel;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Exposes a duel's two players and gives the role of any player.
 */
public interface IDuelingStateHolder
{
    public Role getRoleForPlayer(EntityPlayer entityPlayer);
    
    public EntityPlayer getPlayer1();
    
    public EntityPlayer getPlayer2();
}
