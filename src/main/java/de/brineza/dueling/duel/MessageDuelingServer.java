/*
 * Carries raw duel bytes from a client to the server and feeds them into that player's open duel
 * container. Encoding writes the buffer's remaining bytes, and decoding reads every readable byte
 * into a fresh buffer.
 */
package de.brineza.dueling.duel;

import de.brineza.dueling.Dueling;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MessageDuelingServer implements IMessage {
	
	public Buffer buffer;
	
	public MessageDuelingServer(Buffer buffer)
	{
		this.buffer = buffer;
	}
	
	public MessageDuelingServer()
	{}
	
	@Override
	public void fromBytes(ByteBuf buf)
	{
		buffer = new Buffer();
		
		while(buf.isReadable())
		{
			buffer.put(buf.readByte());
		}
	}
	
	@Override
	public void toBytes(ByteBuf buf)
	{
		while(buffer.hasRemaining())
		{
			buf.writeByte(buffer.get());
		}
	}
	
	public static class MessageHandlerDuelingServer implements IMessageHandler<MessageDuelingServer, IMessage> {
		
		@Override
		public IMessage onMessage(MessageDuelingServer message, MessageContext ctx)
		{
			EntityPlayer entityPlayer = Dueling.proxy.getEntityPlayerServer(ctx);

			// The handler runs on the network thread, so the work is handed to the server thread.
			((WorldServer) entityPlayer.field_70170_p).func_152344_a(() ->
			{
				// The open container is read inside the task, so bytes arrive at whichever
				// container is open when the task runs, or are dropped if none is a DuelContainer.
				Container openContainer = entityPlayer.field_71070_bA;
				if(openContainer instanceof DuelContainer)
				{
					DuelContainer container = (DuelContainer)openContainer;
					container.receiveBytes(message.buffer, entityPlayer.field_70170_p.field_72995_K);
				}
			});

			// The reply is null because the real work happens later in the scheduled task.
			return null;
		}
	}
	
}
