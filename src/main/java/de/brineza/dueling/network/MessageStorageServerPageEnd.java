/*
 * Asks the server to move the storage view using a boolean. It calls the boolean overload of
 * changePage on the player's open ContainerStorage inside a task queued for the server thread.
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

public class MessageStorageServerPageEnd implements IMessage
{
    public boolean last;

    public MessageStorageServerPageEnd(boolean last)
    {
        this.last = last;
    }

    /**
     * Lets the network code create the message before fromBytes sets last.
     */
    public MessageStorageServerPageEnd()
    {
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        // Only the byte 1 reads as true; 0 and any other value read as false.
        this.last = buf.readByte() == 1;
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        // The flag takes one byte, 1 for true and 0 for false.
        buf.writeByte(this.last ? 1 : 0);
    }

    public static class MessageHandlerStorageServerPageEnd implements IMessageHandler<MessageStorageServerPageEnd, IMessage>
    {
        @Override
        public IMessage onMessage(MessageStorageServerPageEnd message, MessageContext ctx)
        {
            EntityPlayer entityPlayer = Dueling.proxy.getEntityPlayerServer(ctx);

            // The handler runs on the network thread, so the work is handed to the server thread.
            ((WorldServer) entityPlayer.field_70170_p).func_152344_a(() ->
            {
                // If a different container is open when the task runs, the request is dropped.
                if(entityPlayer.field_71070_bA instanceof ContainerStorage)
                {
                    ContainerStorage container = (ContainerStorage) entityPlayer.field_71070_bA;
                    container.changePage(message.last);
                }
            });

            return null;
        }
    }
}
