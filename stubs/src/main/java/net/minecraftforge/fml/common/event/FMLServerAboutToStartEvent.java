// Stand-in for Forge 1.12.2 (not the real Forge): the server is about to load its worlds.
package net.minecraftforge.fml.common.event;

import net.minecraft.server.MinecraftServer;

public class FMLServerAboutToStartEvent extends FMLStateEvent
{
	private final MinecraftServer server;

	public FMLServerAboutToStartEvent(MinecraftServer server)
	{
		this.server = server;
	}
}
