// Stand-in for Minecraft 1.12.2 (not the real game): the server's commands.
package net.minecraft.command;

import net.minecraft.server.MinecraftServer;

public class ServerCommandManager extends CommandHandler
{
	private final MinecraftServer server;

	/**
	 * Registers no commands, unlike the game's, which registers the vanilla set.
	 */
	public ServerCommandManager(MinecraftServer server)
	{
		this.server = server;
	}

	@Override
	protected MinecraftServer func_184879_a()
	{
		return this.server;
	}
}
