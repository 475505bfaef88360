// Stand-in for Forge 1.12.2 (not the real Forge): the server has started.
package net.minecraftforge.fml.common.event;

import net.minecraft.server.MinecraftServer;

public class FMLServerStartedEvent extends FMLStateEvent
{
	private final MinecraftServer server;

	public FMLServerStartedEvent(MinecraftServer server)
	{
		this.server = server;
	}
}
