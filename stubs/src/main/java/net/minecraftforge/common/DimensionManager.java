// Stand-in for Forge 1.12.2 (not the real Forge): the loaded server worlds by dimension and the save folder.
package net.minecraftforge.common;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;

public class DimensionManager
{
	private static final Map<Integer, WorldServer> worlds = new HashMap<Integer, WorldServer>();

	public static WorldServer getWorld(int id)
	{
		return worlds.get(id);
	}

	/**
	 * server is ignored; Forge also rebuilds the server's world array from it.
	 */
	public static void setWorld(int id, WorldServer world, MinecraftServer server)
	{
		if(world == null)
		{
			worlds.remove(id);
		}
		else
		{
			worlds.put(id, world);
		}
	}

	public static File getCurrentSaveRootDirectory()
	{
		WorldServer overworld = worlds.get(0);
		return overworld == null ? null : overworld.getSaveDirectory();
	}
}
