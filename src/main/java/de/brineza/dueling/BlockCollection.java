package de.brineza.dueling;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Collection block: right click opens the card collection (GUI 3).
 */
public class BlockCollection extends Block
{
	public BlockCollection(Material material)
	{
		super(material);
	}
	
	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		// The server opens it, and the game opens the screen on the client.
		if(!worldIn.field_72995_K)
		{
			// Id 3 is the collection GUI named in the class comment; the block position fills the
			// coordinate arguments of openGui.
			playerIn.openGui(Dueling.instance, 3, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		}
		
		// Returns true on both sides, not only on the side that opens the GUI.
		return true;
	}
}
