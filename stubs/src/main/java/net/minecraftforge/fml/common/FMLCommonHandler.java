// Stand-in for Forge 1.12.2 (not the real Forge): the running server, the physical side and the side of the code running now.
package net.minecraftforge.fml.common;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.relauncher.Side;

public class FMLCommonHandler
{
	private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

	/** Set by the stand-in's harness. */
	public static volatile MinecraftServer server;
	public static volatile Side physicalSide = Side.CLIENT;
	public static volatile Side effectiveSide = Side.SERVER;

	public static FMLCommonHandler instance()
	{
		return INSTANCE;
	}

	public MinecraftServer getMinecraftServerInstance()
	{
		return server;
	}

	public Side getSide()
	{
		return physicalSide;
	}
}
