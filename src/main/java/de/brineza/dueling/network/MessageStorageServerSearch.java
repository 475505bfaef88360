/*
 * Sends a search string from client to server and runs it through doSearch on the player's open
 * ContainerStorage. The string is encoded by Buffer.putString into a temporary Buffer whose array
 * is written out. It is decoded by collecting every readable byte into a new Buffer and calling
 * getString, so both sides rely on the same Buffer string format.
 */
package de.brineza.dueling.network;

import de.brineza.dueling.Dueling;
import de.brineza.dueling.binder.ContainerStorage;
import de.brineza.dueling.duel.Buffer;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MessageStorageServerSearch implements IMessage
{
    public String search;

    public MessageStorageServerSearch(String search)
    {
        this.search = search;
    }

    public MessageStorageServerSearch()
    {
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        Buffer buffer = new Buffer();

        // All remaining bytes are taken, since the message holds nothing but the encoded string.
        while(buf.isReadable())
        {
            buffer.put(buf.readByte());
        }

        this.search = buffer.getString();
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        Buffer buffer = new Buffer();
        buffer.putString(this.search);
        buf.writeBytes(buffer.toArray());
    }

    public static class MessageHandlerStorageServerSearch implements IMessageHandler<MessageStorageServerSearch, IMessage>
    {
        @Override
        public IMessage onMessage(MessageStorageServerSearch message, MessageContext ctx)
        {
            EntityPlayer entityPlayer = Dueling.proxy.getEntityPlayerServer(ctx);

            // The handler runs on the network thread, so the work is handed to the server thread.
            ((WorldServer) entityPlayer.field_70170_p).func_152344_a(() ->
            {
                // The search is dropped when the open container is not a ContainerStorage at the
                // time the task runs.
                if(entityPlayer.field_71070_bA instanceof ContainerStorage)
                {
                    ContainerStorage container = (ContainerStorage) entityPlayer.field_71070_bA;
                    container.doSearch(message.search);
                }
            });

            return null;
        }
    }
}
