// Stand-in for Minecraft 1.12.2 (not the real game): the item of a block; using it on a block face places the block.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemBlock extends Item
{
	protected final Block field_150939_a;

	public ItemBlock(Block block)
	{
		this.field_150939_a = block;
	}

	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		ItemStack stack = player.func_184586_b(hand);
		if(stack.func_190926_b())
		{
			return EnumActionResult.FAIL;
		}
		// Only air counts as replaceable, and no edit-permission, collision or place-sound step
		// follows; vanilla also builds into replaceable blocks such as tall grass.
		BlockPos target = worldIn.func_175623_d(pos) ? pos : pos.func_177972_a(facing);
		if(!worldIn.func_175623_d(target))
		{
			return EnumActionResult.FAIL;
		}
		IBlockState state = this.field_150939_a.func_176203_a(this.func_77647_b(stack.func_77960_j()));
		if(worldIn.func_180501_a(target, state, 11))
		{
			this.field_150939_a.func_180633_a(worldIn, target, state, player, stack);
			if(!player.field_71075_bZ.field_75098_d)
			{
				stack.func_190918_g(1);
			}
		}
		return EnumActionResult.SUCCESS;
	}

	@Override
	public String func_77667_c(ItemStack stack)
	{
		return this.field_150939_a.func_149739_a();
	}

	@Override
	public String func_77658_a()
	{
		return this.field_150939_a.func_149739_a();
	}
}
