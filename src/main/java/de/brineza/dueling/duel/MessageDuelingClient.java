/*
 * Carries raw duel bytes to the client and hands them to the player's open duel container. The
 * body has no length prefix: encoding writes the buffer's remaining bytes, and decoding reads
 * every readable byte into a new buffer.
 */
package de.brineza.dueling.duel;

import de.brineza.dueling.Dueling;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MessageDuelingClient implements IMessage {
	
	public Buffer buffer;
	
	public MessageDuelingClient(Buffer buffer)
	{
		this.buffer = buffer;
	}
	
	/**
	 * Needed for decoding, where fromBytes then creates and fills the buffer.
	 */
	public MessageDuelingClient()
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
	
	public static class MessageHandlerDuelingClient implements IMessageHandler<MessageDuelingClient, IMessage> {
		
		@Override
		public IMessage onMessage(MessageDuelingClient message, MessageContext ctx)
		{
			EntityPlayer entityPlayer = Dueling.proxy.getEntityPlayerClient(ctx);
			// Ignored unless a DuelContainer is open, so messages after the duel screen closed are
			// dropped.
			if(entityPlayer.field_71070_bA instanceof DuelContainer)
			{
				DuelContainer container = (DuelContainer)entityPlayer.field_71070_bA;
				// The container gets the bytes together with a value taken from the player's
				// world.
				container.receiveBytes(message.buffer, entityPlayer.field_70170_p.field_72995_K);
			}
			// No reply message is sent.
			return null;
		}
	}
	
}
