// Stand-in for Minecraft 1.12.2 (not the real game): the dimension of a world.
package net.minecraft.world;

public class WorldProvider
{
	private final int dimension;

	public WorldProvider(int dimension)
	{
		this.dimension = dimension;
	}

	public int getDimension()
	{
		return this.dimension;
	}
}
