package de.brineza.dueling.duel;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;

/**
 * Container of the duel screen, without slots. It works on its holder's DuelManager: the player
 * joins the duel once the client listens, duel messages are passed on, closing frees the seat.
 */
public class DuelContainer extends Container
{
	public EntityPlayer entityPlayer;
	protected IDuelHolder duelHolder;
	protected boolean initialized;
	
	public DuelContainer(EntityPlayer entityPlayer, IDuelHolder duelHolder)
	{
		this.entityPlayer = entityPlayer;
		this.duelHolder = duelHolder;
		this.initialized = false;
	}
	
	public IDuelHolder getDuelHolder()
	{
		return this.duelHolder;
	}
	
	/**
	 * Server side, called before the client has opened its screen: the player joins the manager
	 * (and gets the full update) only in func_75132_a, when the client listens.
	 */
	public void initializeServer()
	{
		// Passes the holder's own manager, so nothing is replaced. This only marks the holder and
		// the container initialized.
		this.initialize(this.duelHolder.getDuelManager());
	}
	
	public void initialize(DuelManager manager)
	{
		// The holder's manager is swapped before the holder is marked initialized.
		this.duelHolder.replaceDuelManager(manager);
		this.duelHolder.setInitialized();
		this.initialized = true;
	}
	
	public boolean isInitialized()
	{
		return this.initialized;
	}
	
	public void receiveBytes(Buffer buf, boolean isRemote)
	{
		this.duelHolder.getDuelManager().receiveBytes(buf, isRemote, this);
	}
	
	@Override
	public void func_75132_a(IContainerListener listener)
	{
		super.func_75132_a(listener);
		
		if(!this.entityPlayer.field_70170_p.field_72995_K)
		{
			// The client's container never calls onContainerOpened.
			this.duelHolder.getDuelManager().onContainerOpened(this);
		}
	}
	
	@Override
	public void func_75134_a(EntityPlayer player)
	{
		super.func_75134_a(player);
		// This runs on both sides, so each side's manager learns of the close.
		this.duelHolder.getDuelManager().onContainerClosed(this);
	}
	
	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		// The container is never closed for distance or for a removed block.
		return true;
	}
}
