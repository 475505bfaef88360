/*
 * Connects a PlayField to its two players, maps any player to a PlayRole, and passes byte data
 * between server and clients.
 */
package de.brineza.dueling.duel;

import net.minecraft.entity.player.EntityPlayer;

/*
 * Remote interface
 */
public interface IPlayFieldHolder
{
	public void sendBytesToClients(byte[] bytes);
	
	public void sendBytesToServer(EntityPlayer player);
	
	public PlayRole getRoleForPlayer(EntityPlayer player);
	
	public EntityPlayer getPlayer1();
	
	public EntityPlayer getPlayer2();
	
	public PlayField getPlayField();
}
