/*
 * Carries one int from the client to the server and applies it to the player's ContainerCollection
 * as an action ID. The int is written and read as four bytes. The handler looks up the server
 * player, then queues a task so that the open-container check and the actionPerformed call happen
 * on the server thread.
 */
package de.brineza.dueling.network;

import de.brineza.dueling.ContainerCollection;
import de.brineza.dueling.Dueling;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MessageCollection implements IMessage
{
    public int id;

    public MessageCollection(int id)
    {
        this.id = id;
    }

    /**
     * The empty constructor lets the network code create the message before fromBytes fills id.
     */
    public MessageCollection()
    {
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        this.id = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        buf.writeInt(this.id);
    }

    public static class MessageHandlerCollection implements IMessageHandler<MessageCollection, IMessage>
    {
        @Override
        public IMessage onMessage(MessageCollection message, MessageContext ctx)
        {
            EntityPlayer entityPlayer = Dueling.proxy.getEntityPlayerServer(ctx);

            // The handler runs on the network thread, so the work is handed to the server thread.
            ((WorldServer) entityPlayer.field_70170_p).func_152344_a(() ->
            {
                // If the player's open container is not a ContainerCollection by the time the task
                // runs, the id is dropped.
                if(entityPlayer.field_71070_bA instanceof ContainerCollection)
                {
                    ContainerCollection container = (ContainerCollection) entityPlayer.field_71070_bA;
                    container.actionPerformed(message.id);
                }
            });

            return null;
        }
    }
}
