// Stand-in for Forge 1.12.2 (not the real Forge): a mod channel: messages are written with toBytes (discriminator byte first) when sent and read into a new instance with fromBytes on delivery, then handed to the receiving side's handler.
package net.minecraftforge.fml.common.network.simpleimpl;

import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.INetHandler;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper
{
	private final String channelName;
	private final Map<Integer, Class<? extends IMessage>> types = new HashMap<Integer, Class<? extends IMessage>>();
	private final Map<Class<? extends IMessage>, Integer> discriminators = new HashMap<Class<? extends IMessage>, Integer>();
	private final Map<Integer, IMessageHandler<IMessage, IMessage>> serverHandlers = new HashMap<Integer, IMessageHandler<IMessage, IMessage>>();
	private final Map<Integer, IMessageHandler<IMessage, IMessage>> clientHandlers = new HashMap<Integer, IMessageHandler<IMessage, IMessage>>();

	public SimpleNetworkWrapper(String channelName)
	{
		this.channelName = channelName;
	}

	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side)
	{
		try
		{
			this.registerMessage(messageHandler.newInstance(), requestMessageType, discriminator, side);
		}
		catch(ReflectiveOperationException e)
		{
			throw new RuntimeException(e);
		}
	}

	@SuppressWarnings("unchecked")
	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(IMessageHandler<? super REQ, ? extends REPLY> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side)
	{
		Class<? extends IMessage> old = this.types.get(discriminator);
		if(old != null && old != requestMessageType)
		{
			throw new IllegalArgumentException("Discriminator " + discriminator + " is already used by " + old.getName());
		}
		this.types.put(discriminator, requestMessageType);
		this.discriminators.put(requestMessageType, discriminator);
		(side == Side.SERVER ? this.serverHandlers : this.clientHandlers).put(discriminator, (IMessageHandler<IMessage, IMessage>) messageHandler);
	}

	/** The message class registered under a discriminator (null if none). */
	public Class<? extends IMessage> getMessageType(int discriminator)
	{
		return this.types.get(discriminator);
	}

	/** Whether a handler for the discriminator is registered on that side. */
	public boolean hasHandler(int discriminator, Side side)
	{
		return (side == Side.SERVER ? this.serverHandlers : this.clientHandlers).containsKey(discriminator);
	}

	public byte[] encode(IMessage message)
	{
		Integer d = this.discriminators.get(message.getClass());
		if(d == null)
		{
			throw new IllegalArgumentException("Channel " + this.channelName + " has no discriminator for " + message.getClass().getName());
		}
		ByteBuf buf = Unpooled.buffer();
		buf.writeByte(d);
		message.toBytes(buf);
		byte[] data = new byte[buf.readableBytes()];
		buf.readBytes(data);
		return data;
	}

	/** Reads the message into a new instance and runs the receiving side's handler; returns its reply. */
	public IMessage deliver(byte[] data, Side receivingSide, INetHandler netHandler)
	{
		ByteBuf buf = Unpooled.wrappedBuffer(data);
		int d = buf.readByte();
		Class<? extends IMessage> type = this.types.get(d);
		IMessageHandler<IMessage, IMessage> handler = (receivingSide == Side.SERVER ? this.serverHandlers : this.clientHandlers).get(d);
		if(type == null || handler == null)
		{
			throw new IllegalStateException("No handler for discriminator " + d + " on side " + receivingSide + " in channel " + this.channelName);
		}
		IMessage message;
		try
		{
			java.lang.reflect.Constructor<? extends IMessage> c = type.getDeclaredConstructor();
			// setAccessible lets a private no-argument constructor work here, while Forge builds
			// the message with Class.newInstance, which fails when that constructor is not
			// accessible.
			c.setAccessible(true);
			message = c.newInstance();
		}
		catch(ReflectiveOperationException e)
		{
			throw new RuntimeException("Message " + type.getName() + " needs a no-argument constructor", e);
		}
		message.fromBytes(buf);
		// The handler runs at once on the delivering thread, while Forge calls it on its network
		// thread, where changes to game state need scheduling onto the main thread.
		return handler.onMessage(message, new MessageContext(netHandler));
	}

	public void sendToServer(IMessage message)
	{
		Minecraft mc = Minecraft.func_71410_x();
		if(mc == null || mc.func_147114_u() == null)
		{
			throw new IllegalStateException("No connection to a server");
		}
		mc.func_147114_u().standin.sendModMessageToServer(this, this.encode(message));
	}

	public void sendTo(IMessage message, EntityPlayerMP player)
	{
		player.field_71135_a.standin.sendModMessage(this, this.encode(message));
	}
}
