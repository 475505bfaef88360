/*
 * Sends one page of the storage view from server to client: the page index, a total and an array
 * of SetCardEntry. The constructor writes three ints, with the card count last, then four strings
 * per card. The handler reads them back in that order, rebuilds the entries, stores them in the
 * open ContainerStorage and marks an open GuiStorage as loaded.
 */
package de.brineza.dueling.network;

import de.brineza.dueling.Dueling;
import de.brineza.dueling.binder.ContainerStorage;
import de.brineza.dueling.client.gui.GuiStorage;
import de.brineza.dueling.duel.Buffer;
import de.brineza.dueling.set.SetCardEntry;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MessageStorageClient implements IMessage
{
    /**
     * Created at declaration, so both the filling constructor and fromBytes write into the same
     * fresh Buffer.
     */
    public Buffer buffer = new Buffer();

    public MessageStorageClient(int page, int total, SetCardEntry[] cards)
    {
        this();
        this.buffer.putInt(page);
        this.buffer.putInt(total);
        // The count lets the reader size the array; for two cards the body is three ints followed
        // by eight strings.
        this.buffer.putInt(cards.length);

        for(int i = 0; i < cards.length; i++)
        {
            SetCardEntry c = cards[i];
            this.buffer.putString(c.getName());
            this.buffer.putString(c.getRarity());
            this.buffer.putString(c.getSetNumber());
            this.buffer.putString(c.getNumber());
        }
    }

    public MessageStorageClient()
    {
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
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

    public static class MessageHandlerStorageClient implements IMessageHandler<MessageStorageClient, IMessage>
    {
        @Override
        public IMessage onMessage(MessageStorageClient message, MessageContext ctx)
        {
            EntityPlayer entityPlayer = Dueling.proxy.getEntityPlayerClient(ctx);

            if(entityPlayer.field_71070_bA instanceof ContainerStorage)
            {
                Buffer buf = message.buffer;
                int page = buf.getInt();
                int total = buf.getInt();
                int size = buf.getInt();
                SetCardEntry[] cards = new SetCardEntry[size];

                for(int i = 0; i < cards.length; i++)
                {
                    String card = buf.getString(), rarity = buf.getString(), set = buf.getString();
                    // The second and third strings read, rarity and set number, are passed to the
                    // constructor in swapped positions, set before rarity.
                    cards[i] = new SetCardEntry(card, set, rarity);

                    // The fourth string per card is the value written from getNumber.
                    cards[i].setNumber(buf.getString());
                }

                ContainerStorage container = (ContainerStorage) entityPlayer.field_71070_bA;
                container.setCardsAndPage(page, total, cards);

                // The screen flag is set only after the container holds the new cards.
                if(Minecraft.func_71410_x().field_71462_r instanceof GuiStorage)
                {
                    ((GuiStorage) Minecraft.func_71410_x().field_71462_r).loaded = true;
                }
            }

            return null;
        }
    }
}
