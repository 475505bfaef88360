// Stand-in for Minecraft 1.12.2 (not the real game): the players on the server; chat broadcast.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.ITextComponent;

public class PlayerList
{
	private final MinecraftServer server;
	private final List<EntityPlayerMP> playerEntityList = new ArrayList<EntityPlayerMP>();

	public PlayerList(MinecraftServer server)
	{
		this.server = server;
	}

	public List<EntityPlayerMP> func_181057_v()
	{
		return this.playerEntityList;
	}

	public void func_148544_a(ITextComponent component, boolean isSystem)
	{
		this.server.func_145747_a(component);
		for(EntityPlayerMP p : new ArrayList<EntityPlayerMP>(this.playerEntityList))
		{
			p.func_191513_a(component, isSystem ? ChatType.SYSTEM : ChatType.CHAT);
		}
	}
}
