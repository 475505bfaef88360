// Stand-in for Minecraft 1.12.2 (not the real game): the six block faces.
package net.minecraft.util;

import net.minecraft.util.math.Vec3i;

public enum EnumFacing
{
	DOWN(0, 1, -1, "down", 0, -1, 0),
	UP(1, 0, -1, "up", 0, 1, 0),
	NORTH(2, 3, 2, "north", 0, 0, -1),
	SOUTH(3, 2, 0, "south", 0, 0, 1),
	WEST(4, 5, 1, "west", -1, 0, 0),
	EAST(5, 4, 3, "east", 1, 0, 0);

	private final int index;
	private final int opposite;
	private final int horizontalIndex;
	private final String name;
	private final Vec3i directionVec;

	EnumFacing(int index, int opposite, int horizontalIndex, String name, int x, int y, int z)
	{
		this.index = index;
		this.opposite = opposite;
		this.horizontalIndex = horizontalIndex;
		this.name = name;
		this.directionVec = new Vec3i(x, y, z);
	}

	public int func_176745_a()
	{
		return this.index;
	}

	public int func_176736_b()
	{
		return this.horizontalIndex;
	}

	public EnumFacing func_176734_d()
	{
		return values()[this.opposite];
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

	public Vec3i func_176730_m()
	{
		return this.directionVec;
	}

	public String func_176610_l()
	{
		return this.name;
	}

	public static EnumFacing func_82600_a(int index)
	{
		return values()[Math.abs(index % 6)];
	}

	public static EnumFacing func_176731_b(int horizontalIndex)
	{
		EnumFacing[] h = {SOUTH, WEST, NORTH, EAST};
		return h[Math.abs(horizontalIndex % 4)];
	}

	public static EnumFacing func_176733_a(double angle)
	{
		return func_176731_b((int) Math.floor(angle / 90.0D + 0.5D) & 3);
	}

	@Override
	public String toString()
	{
		return this.name;
	}
}
