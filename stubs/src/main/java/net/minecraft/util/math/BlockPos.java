// Stand-in for Minecraft 1.12.2 (not the real game): a block position.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class BlockPos extends Vec3i
{
	public static final BlockPos field_177992_a = new BlockPos(0, 0, 0);

	public BlockPos(int x, int y, int z)
	{
		super(x, y, z);
	}

	public BlockPos func_177982_a(int x, int y, int z)
	{
		// Always makes a new position; the game returns this same object when every offset is
		// zero.
		return new BlockPos(this.func_177958_n() + x, this.func_177956_o() + y, this.func_177952_p() + z);
	}

	public BlockPos func_177972_a(EnumFacing facing)
	{
		return this.func_177967_a(facing, 1);
	}

	public BlockPos func_177967_a(EnumFacing facing, int n)
	{
		return this.func_177982_a(facing.func_82601_c() * n, facing.func_96559_d() * n, facing.func_82599_e() * n);
	}

	public long func_177986_g()
	{
		return ((long) this.func_177958_n() & 0x3FFFFFFL) << 38 | ((long) this.func_177956_o() & 0xFFFL) << 26 | ((long) this.func_177952_p() & 0x3FFFFFFL);
	}

	public static BlockPos func_177969_a(long v)
	{
		return new BlockPos((int) (v << 0 >> 38), (int) (v << 26 >> 52), (int) (v << 38 >> 38));
	}
}
