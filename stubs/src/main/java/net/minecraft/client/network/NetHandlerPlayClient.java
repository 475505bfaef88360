// Stand-in for Minecraft 1.12.2 (not the real game): the client end of a connection.
package net.minecraft.client.network;

import net.minecraft.network.INetHandler;
import net.minecraftforge.fml.standin.Connection;

public class NetHandlerPlayClient implements INetHandler
{
	/** The stand-in's packet queues. */
	public final Connection standin;

	public NetHandlerPlayClient(Connection connection)
	{
		this.standin = connection;
	}
}
