/*
 * Tells the server which storage button the client pressed. The id travels as one int, and the
 * server handler queues a task that passes it to actionPerformed on the player's open
 * ContainerStorage. If another container is open when the task runs, the id is ignored.
 */
package de.brineza.dueling.network;

import de.brineza.dueling.Dueling;
import de.brineza.dueling.binder.ContainerStorage;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MessageStorageServerCard implements IMessage
{
    public int buttonID;

    public MessageStorageServerCard(int buttonID)
    {
        this.buttonID = buttonID;
    }

    /**
     * The network code creates the message with this constructor and then fills buttonID through
     * fromBytes.
     */
    public MessageStorageServerCard()
    {
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        this.buttonID = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        buf.writeInt(this.buttonID);
    }

    public static class MessageHandlerStorageServerCard implements IMessageHandler<MessageStorageServerCard, IMessage>
    {
        @Override
        public IMessage onMessage(MessageStorageServerCard message, MessageContext ctx)
        {
            EntityPlayer entityPlayer = Dueling.proxy.getEntityPlayerServer(ctx);

            // The handler runs on the network thread, so the work is handed to the server thread.
            ((WorldServer) entityPlayer.field_70170_p).func_152344_a(() ->
            {
                // This check runs on the server thread at the moment the task executes, not when
                // the packet arrives.
                if(entityPlayer.field_71070_bA instanceof ContainerStorage)
                {
                    ContainerStorage container = (ContainerStorage) entityPlayer.field_71070_bA;
                    container.actionPerformed(message.buttonID);
                }
            });

            return null;
        }
    }
}
