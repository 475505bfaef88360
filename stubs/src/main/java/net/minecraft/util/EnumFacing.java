// Stand-in for Minecraft 1.12.2 (not the real game): block faces.
package net.minecraft.util;

import net.minecraft.util.math.Vec3i;

public enum EnumFacing
{
	/**
	 * Three faces only; the game adds down, west and east.
	 */
	UP("up", 0, 1, 0),
	NORTH("north", 0, 0, -1),
	SOUTH("south", 0, 0, 1);

	private final String name;
	private final Vec3i directionVec;

	EnumFacing(String name, int x, int y, int z)
	{
		this.name = name;
		this.directionVec = new Vec3i(x, y, z);
	}

	public int func_82601_c()
	{
		return this.directionVec.func_177958_n();
	}

	public int func_96559_d()
	{
		return this.directionVec.func_177956_o();
	}

	public int func_82599_e()
	{
		return this.directionVec.func_177952_p();
	}

	@Override
	public String toString()
	{
		return this.name;
	}
}
