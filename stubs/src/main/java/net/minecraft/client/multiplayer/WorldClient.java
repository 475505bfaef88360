// Stand-in for Minecraft 1.12.2 (not the real game): a client's copy of the server world.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;
import net.minecraft.world.storage.MapStorage;

public class WorldClient extends World
{
	public WorldClient(int dimension)
	{
		super(true, dimension, new MapStorage(null));
	}
}
