// Stand-in for Forge 1.12.2 (not the real Forge): a player joined or left the server.
package net.minecraftforge.fml.common.gameevent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PlayerEvent extends Event
{
	public final EntityPlayer player;

	private PlayerEvent(EntityPlayer player)
	{
		this.player = player;
	}

	public static class PlayerLoggedInEvent extends PlayerEvent
	{
		public PlayerLoggedInEvent(EntityPlayer player)
		{
			super(player);
		}
	}

	public static class PlayerLoggedOutEvent extends PlayerEvent
	{
		public PlayerLoggedOutEvent(EntityPlayer player)
		{
			super(player);
		}
	}
}
