package de.brineza.dueling.duel;

import de.brineza.dueling.Dueling;
import de.brineza.dueling.duel.tileentity.DuelHolderTileEntity;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * The duel table: holds a DuelHolderTileEntity; a right click opens the duel screen (GUI 1).
 */
public class BlockDueling extends Block
{
	public BlockDueling(Material material)
	{
		super(material);
	}
	
	@Override
	public boolean hasTileEntity(IBlockState state)
	{
		// With this true, Forge asks createTileEntity for every placed block.
		return true;
	}
	
	@Override
	public TileEntity createTileEntity(World world, IBlockState state)
	{
		return new DuelHolderTileEntity();
	}
	
	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		// Only the server opens it; Forge then opens the screen on the client.
		if(!world.field_72995_K)
		{
			// The block's position is passed as the x, y, z of the GUI request.
			player.openGui(Dueling.instance, 1, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		}
		// This returns true on both sides, so the click is used up and the held item does not act.
		return true;
	}
}
