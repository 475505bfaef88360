/*
 * Sends a numeric action id from the client to the server, where the player's open collection
 * container acts on it. The id travels as a single four-byte int. The handler ignores the message
 * when the open container isn't a ContainerCollection.
 */
package de.brineza.dueling.network;

import de.brineza.dueling.ContainerCollection;
import de.brineza.dueling.Dueling;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MessageDuelingCollection implements IMessage {
	
	public int id;
	
	public MessageDuelingCollection(int id)
	{
		this.id = id;
	}
	
	/**
	 * Needed for decoding, where fromBytes fills in the id.
	 */
	public MessageDuelingCollection()
	{}
	
	@Override
	public void fromBytes(ByteBuf buf)
	{
		this.id = buf.readInt();
	}
	
	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(id);
	}
	
	public static class MessageHandlerDuelingCollection implements IMessageHandler<MessageDuelingCollection, IMessage> {
		
		@Override
		public IMessage onMessage(MessageDuelingCollection message, MessageContext ctx)
		{
			EntityPlayer entityPlayer = Dueling.proxy.getEntityPlayerServer(ctx);
			Container openContainer = entityPlayer.field_71070_bA;
			if(openContainer instanceof ContainerCollection)
			{
				ContainerCollection container = (ContainerCollection)openContainer;
				// Called directly inside the handler, without being handed to the server thread as
				// the duel server message is.
				container.actionPerformed(message.id);
			}
			return null;
		}
	}
	
}
