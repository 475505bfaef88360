// Stand-in for Minecraft 1.12.2 (not the real game): the server end of a player's connection.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.standin.Connection;

public class NetHandlerPlayServer implements INetHandler
{
	public final EntityPlayerMP field_147369_b;
	/** The stand-in's packet queues. */
	public final Connection standin;

	public NetHandlerPlayServer(Connection connection, EntityPlayerMP player)
	{
		this.standin = connection;
		this.field_147369_b = player;
	}
}
