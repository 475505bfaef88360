/*
 * Delivers a duel Buffer from the server to the client and feeds it to the open DuelContainer. The
 * payload has no length field: fromBytes copies every readable byte into a fresh Buffer, and
 * toBytes writes bytes from the Buffer while it reports remaining ones. Unlike the server-bound
 * messages, the handler calls receiveBytes directly without scheduling a task.
 */
package de.brineza.dueling.network;

import de.brineza.dueling.Dueling;
import de.brineza.dueling.duel.Buffer;
import de.brineza.dueling.duel.DuelContainer;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MessageDuelingClient implements IMessage
{
    public Buffer buffer;

    public MessageDuelingClient(Buffer buffer)
    {
        this.buffer = buffer;
    }

    /**
     * Needed so the network code can create the message before fromBytes sets buffer; until then
     * buffer is null.
     */
    public MessageDuelingClient()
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

    public static class MessageHandlerDuelingClient implements IMessageHandler<MessageDuelingClient, IMessage>
    {
        @Override
        public IMessage onMessage(MessageDuelingClient message, MessageContext ctx)
        {
            EntityPlayer entityPlayer = Dueling.proxy.getEntityPlayerClient(ctx);
            // Ignored unless a DuelContainer is open, so messages after the duel screen closed are
            // dropped.
            if(entityPlayer.field_71070_bA instanceof DuelContainer)
            {
                DuelContainer container = (DuelContainer) entityPlayer.field_71070_bA;
                // receiveBytes also gets the field_72995_K value of the player's world, the same
                // argument MessageDuelingServer passes on the server.
                container.receiveBytes(message.buffer, entityPlayer.field_70170_p.field_72995_K);
            }
            return null;
        }
    }
}
