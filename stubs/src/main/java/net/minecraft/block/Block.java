// Stand-in for Minecraft 1.12.2 (not the real game): a block type: names, default state, activation and tile entity hooks.
package net.minecraft.block;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateImpl;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block>
{
	private String field_149770_b;
	private IBlockState field_176228_M;

	/**
	 * The material is ignored in this stub; Minecraft's Block stores it.
	 */
	public Block(Material material)
	{
		this.field_176228_M = new BlockStateImpl(this, 0);
	}

	public Block func_149663_c(String name)
	{
		this.field_149770_b = name;
		return this;
	}

	public String func_149739_a()
	{
		return "tile." + this.field_149770_b;
	}

	public Block func_149647_a(CreativeTabs tab)
	{
		// The tab is ignored in this stub, unlike Minecraft's Block, which keeps it as its
		// creative tab.
		return this;
	}

	public final IBlockState func_176223_P()
	{
		return this.field_176228_M;
	}

	public IBlockState func_176203_a(int meta)
	{
		return this.func_176223_P();
	}

	public int func_176201_c(IBlockState state)
	{
		return 0;
	}

	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		return false;
	}

	public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
	{
	}

	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
	{
	}

	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
	{
		if(this.hasTileEntity(state))
		{
			worldIn.func_175713_t(pos);
		}
	}

	public boolean hasTileEntity(IBlockState state)
	{
		return this instanceof ITileEntityProvider;
	}

	@Nullable
	public TileEntity createTileEntity(World world, IBlockState state)
	{
		return this instanceof ITileEntityProvider ? ((ITileEntityProvider) this).func_149915_a(world, this.func_176201_c(state)) : null;
	}

	@Override
	public String toString()
	{
		return "Block{" + this.getRegistryName() + "}";
	}
}
