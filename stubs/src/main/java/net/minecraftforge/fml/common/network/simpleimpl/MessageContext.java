// Stand-in for Forge 1.12.2 (not the real Forge): where a mod message was received.
package net.minecraftforge.fml.common.network.simpleimpl;

import net.minecraft.network.INetHandler;
import net.minecraft.network.NetHandlerPlayServer;

public class MessageContext
{
	/**
	 * Forge's context also carries the receiving side; this one holds only the handler.
	 */
	public final INetHandler netHandler;

	public MessageContext(INetHandler netHandler)
	{
		this.netHandler = netHandler;
	}

	public NetHandlerPlayServer getServerHandler()
	{
		return (NetHandlerPlayServer) this.netHandler;
	}
}
