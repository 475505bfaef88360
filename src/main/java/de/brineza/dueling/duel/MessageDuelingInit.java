/*
 * Delivers the starting duel state to the client, using the same unprefixed byte format as the
 * other duel messages. The handler builds a DuelManager for the open container's duel holder,
 * fills it from the bytes, then passes it to the container's initialize.
 */
package de.brineza.dueling.duel;

import de.brineza.dueling.Dueling;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MessageDuelingInit implements IMessage {
	
	public Buffer buffer;
	
	public MessageDuelingInit(Buffer buffer)
	{
		this.buffer = buffer;
	}
	
	public MessageDuelingInit()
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
	
	public static class MessageHandlerDuelingInit implements IMessageHandler<MessageDuelingInit, IMessage> {
		
		@Override
		public IMessage onMessage(MessageDuelingInit message, MessageContext ctx)
		{
			// Expects the open container to be a DuelContainer, or the cast throws.
			DuelContainer container = (DuelContainer)Dueling.proxy.getEntityPlayerClient(ctx).field_71070_bA;
			DuelManager manager = new DuelManager(container.getDuelHolder());
			manager.fromBytes(message.buffer, container);
			container.initialize(manager);
			return null;
		}
	}
	
}
