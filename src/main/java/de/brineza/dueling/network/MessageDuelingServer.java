/*
 * Carries a duel Buffer from the client to the server and passes it to the sender's open
 * DuelContainer. Every readable byte forms the payload, so the message holds a single Buffer and
 * no length field. The handler resolves the server player, then queues a task so that the
 * container check and receiveBytes run on the server thread rather than the network thread.
 */
package de.brineza.dueling.network;

import de.brineza.dueling.Dueling;
import de.brineza.dueling.duel.Buffer;
import de.brineza.dueling.duel.DuelContainer;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MessageDuelingServer implements IMessage
{
    public Buffer buffer;

    public MessageDuelingServer(Buffer buffer)
    {
        this.buffer = buffer;
    }

    public MessageDuelingServer()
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

    public static class MessageHandlerDuelingServer implements IMessageHandler<MessageDuelingServer, IMessage>
    {
        @Override
        public IMessage onMessage(MessageDuelingServer message, MessageContext ctx)
        {
            EntityPlayer entityPlayer = Dueling.proxy.getEntityPlayerServer(ctx);

            // The handler runs on the network thread, so the work is handed to the server thread.
            ((WorldServer) entityPlayer.field_70170_p).func_152344_a(() ->
            {
                // The container is read inside the task, at the moment it runs, so one closed
                // between arrival and execution is seen as not a DuelContainer and the bytes are
                // dropped.
                Container openContainer = entityPlayer.field_71070_bA;

                if(openContainer instanceof DuelContainer)
                {
                    DuelContainer container = (DuelContainer) openContainer;
                    container.receiveBytes(message.buffer, entityPlayer.field_70170_p.field_72995_K);
                }
            });

            return null;
        }
    }
}
