// Stand-in for Minecraft 1.12.2 (not the real game): the server: its worlds, players and commands (ticking and starting are done by the stand-in's harness, Game).
package net.minecraft.server;

import net.minecraft.command.ICommandManager;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.ServerCommandManager;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.WorldServer;

public class MinecraftServer implements ICommandSender
{
	public WorldServer[] field_71305_c = new WorldServer[0];
	private final PlayerList playerList;
	private final ServerCommandManager commandManager;

	public MinecraftServer()
	{
		this.playerList = new PlayerList(this);
		this.commandManager = new ServerCommandManager(this);
	}

	public PlayerList func_184103_al()
	{
		return this.playerList;
	}

	public ICommandManager func_71187_D()
	{
		return this.commandManager;
	}

	public WorldServer func_71218_a(int dimension)
	{
		for(WorldServer w : this.field_71305_c)
		{
			if(w.field_73011_w.getDimension() == dimension)
			{
				return w;
			}
		}
		return this.field_71305_c.length > 0 ? this.field_71305_c[0] : null;
	}

	@Override
	public String func_70005_c_()
	{
		return "Server";
	}

	@Override
	public void func_145747_a(ITextComponent component)
	{
		System.out.println("[Server] " + component.func_150260_c());
	}

	/** The console may use every command. */
	@Override
	public boolean func_70003_b(int permLevel, String commandName)
	{
		return true;
	}
}
