/*
 * Maps a numeric screen ID to a server-side container and a client-side screen for the same ID.
 * IDs 0 to 5 are handled, and any other ID yields null on both sides. The server object and the
 * client object for one ID are built separately, each wrapping its own container. The x, y, z
 * arguments are used only for the duel at ID 1.
 */
package de.brineza.dueling.network;

import de.brineza.dueling.ContainerCollection;
import de.brineza.dueling.container.ContainerDeck;
import de.brineza.dueling.binder.ContainerStorage;
import de.brineza.dueling.client.gui.GuiCollection;
import de.brineza.dueling.client.gui.GuiDeck;
import de.brineza.dueling.client.gui.GuiInfo;
import de.brineza.dueling.client.gui.GuiSet;
import de.brineza.dueling.client.gui.GuiStorage;
import de.brineza.dueling.duel.DuelContainer;
import de.brineza.dueling.duel.DuelContainerClient;
import de.brineza.dueling.duel.GuiPlayField;
import de.brineza.dueling.duel.tileentity.DuelHolderTileEntity;
import de.brineza.dueling.set.ContainerSet;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

public class GuiHandler implements IGuiHandler
{
    @Override
    public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
    {
        switch(ID)
        {
            case 0:
            return new ContainerDeck(player);
            case 1:
            // The object func_175625_s returns for (x, y, z) is cast to DuelHolderTileEntity, and
            // any other non-null object there throws ClassCastException.
            DuelContainer duel = new DuelContainer(player, (DuelHolderTileEntity) world.func_175625_s(new BlockPos(x, y, z)));
            // Only the server container is initialized here; the client's DuelContainerClient is
            // initialized later, when MessageDuelingInit arrives and its handler calls initialize.
            duel.initializeServer();
            return duel;
            case 2:
            // ID 2 has no server container, so only the client builds its GuiInfo screen.
            break;
            case 3:
            return new ContainerCollection(player.field_71071_by, player);
            case 4:
            return new ContainerSet(player.field_71071_by, player);
            case 5:
            return new ContainerStorage(player.field_71071_by, player);
        }

        return null;
    }

    @Override
    public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
    {
        switch(ID)
        {
            case 0:
            return new GuiDeck(new ContainerDeck(player));
            case 1:
            DuelContainer duel = new DuelContainerClient(player, (DuelHolderTileEntity) world.func_175625_s(new BlockPos(x, y, z)));
            return new GuiPlayField(duel);
            case 2:
            return new GuiInfo();
            case 3:
            return new GuiCollection(new ContainerCollection(player.field_71071_by, player));
            case 4:
            return new GuiSet(player);
            case 5:
            return new GuiStorage(new ContainerStorage(player.field_71071_by, player));
        }

        return null;
    }
}
