// Stand-in for Minecraft 1.12.2 (not the real game): the plain state of a block (block plus meta).
package net.minecraft.block.state;

import net.minecraft.block.Block;

public class BlockStateImpl implements IBlockState
{
	private final Block block;
	private final int meta;

	public BlockStateImpl(Block block, int meta)
	{
		this.block = block;
		this.meta = meta;
	}

	@Override
	public Block func_177230_c()
	{
		return this.block;
	}

	@Override
	public String toString()
	{
		return this.block.getRegistryName() + "[" + this.meta + "]";
	}
}
