/*
 * Sends the starting duel state to the client. The handler builds a new DuelManager for the open
 * DuelContainer's holder, fills it from the received bytes and hands it to the container through
 * initialize. The bytes are copied whole with no length field, as in the other duel messages.
 */
package de.brineza.dueling.network;

import de.brineza.dueling.Dueling;
import de.brineza.dueling.duel.Buffer;
import de.brineza.dueling.duel.DuelContainer;
import de.brineza.dueling.duel.DuelManager;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MessageDuelingInit implements IMessage
{
    public Buffer buffer;

    public MessageDuelingInit(Buffer buffer)
    {
        this.buffer = buffer;
    }

    public MessageDuelingInit()
    {
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        this.buffer = new Buffer();

        while(buf.isReadable())
        {
            this.buffer.put(buf.readByte());
        }
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        while(this.buffer.hasRemaining())
        {
            buf.writeByte(this.buffer.get());
        }
    }

    public static class MessageHandlerDuelingInit implements IMessageHandler<MessageDuelingInit, IMessage>
    {
        @Override
        public IMessage onMessage(MessageDuelingInit message, MessageContext ctx)
        {
            // The open container is cast without a check, so this message must arrive while a
            // DuelContainer is open or a ClassCastException is thrown.
            DuelContainer container = (DuelContainer) Dueling.proxy.getEntityPlayerClient(ctx).field_71070_bA;
            DuelManager manager = new DuelManager(container.getDuelHolder());
            // fromBytes runs before initialize so the container receives a manager that already
            // holds the sent state.
            manager.fromBytes(message.buffer, container);
            container.initialize(manager);
            return null;
        }
    }
}
