package de.brineza.dueling.duel;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Client copy of the duel container. A new manager from the server asks the screen to rebuild its
 * zones, and what the manager receives also goes to the open GuiPlayField (reveal, target, chat,
 * coin, die). Loaded on both sides, as GuiHandler names it; only the client builds one.
 */
public class DuelContainerClient extends DuelContainer
{
	private boolean guiRequiresInit;
	
	public DuelContainerClient(EntityPlayer entityPlayer, IDuelHolder duelHolder)
	{
		super(entityPlayer, duelHolder);
		this.guiRequiresInit = true;
	}
	
	@Override
	public void initialize(DuelManager manager)
	{
		super.initialize(manager);
		// Each new manager from the server makes the screen rebuild its zones.
		this.guiRequiresInit = true;
	}
	
	public boolean guiRequiresInit()
	{
		return this.guiRequiresInit;
	}
	
	public void setGuiInitialized()
	{
		this.guiRequiresInit = false;
	}
	
	@Override
	public void receiveBytes(Buffer buf, boolean isRemote)
	{
		// The manager reads buf. The copy, rewound to byte 0, lets the screen read the same
		// message from its start.
		Buffer copy = buf.copy();
		copy.resetReader();
		
		super.receiveBytes(buf, isRemote);
		
		// The screen builds its zones on its first draw of the duel; before that it takes nothing.
		GuiScreen screen = Minecraft.func_71410_x().field_71462_r;
		
		// Only this container's own screen gets the message, and only once it has built its zones.
		if(screen instanceof GuiPlayField && ((GuiPlayField) screen).getContainer() == this && ((GuiPlayField) screen).initialized)
		{
			((GuiPlayField) screen).receiveBytes(copy);
		}
	}
}
