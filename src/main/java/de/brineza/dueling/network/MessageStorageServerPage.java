/*
 * Asks the server to move the storage view by an int change. The value is written as four bytes,
 * and the server handler queues a task that calls changePage with it on the player's open
 * ContainerStorage. The int overload of changePage is used here, while MessageStorageServerPageEnd
 * uses the boolean one.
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

public class MessageStorageServerPage implements IMessage
{
    public int change;

    public MessageStorageServerPage(int change)
    {
        this.change = change;
    }

    /**
     * Used by the network code before fromBytes sets change.
     */
    public MessageStorageServerPage()
    {
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        this.change = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        buf.writeInt(this.change);
    }

    public static class MessageHandlerStorageServerPage implements IMessageHandler<MessageStorageServerPage, IMessage>
    {
        @Override
        public IMessage onMessage(MessageStorageServerPage message, MessageContext ctx)
        {
            EntityPlayer entityPlayer = Dueling.proxy.getEntityPlayerServer(ctx);

            // The handler runs on the network thread, so the work is handed to the server thread.
            ((WorldServer) entityPlayer.field_70170_p).func_152344_a(() ->
            {
                // A player whose open container is no longer a ContainerStorage when the task runs
                // gets no page change.
                if(entityPlayer.field_71070_bA instanceof ContainerStorage)
                {
                    ContainerStorage container = (ContainerStorage) entityPlayer.field_71070_bA;
                    container.changePage(message.change);
                }
            });

            return null;
        }
    }
}
