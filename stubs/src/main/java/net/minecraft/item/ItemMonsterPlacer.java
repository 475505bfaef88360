// Stand-in for Minecraft 1.12.2 (not the real game): the spawn egg; used on a block it spawns the entity named in its EntityTag.
package net.minecraft.item;

import javax.annotation.Nullable;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemMonsterPlacer extends Item
{
	public ItemMonsterPlacer()
	{
		this.func_77637_a(CreativeTabs.field_78026_f);
	}

	public static void func_185078_a(ItemStack stack, ResourceLocation entityId)
	{
		NBTTagCompound root = stack.func_77942_o() ? stack.func_77978_p() : new NBTTagCompound();
		NBTTagCompound entityTag = new NBTTagCompound();
		entityTag.func_74778_a("id", entityId.toString());
		root.func_74782_a("EntityTag", entityTag);
		stack.func_77982_d(root);
	}

	@Nullable
	public static ResourceLocation func_190908_h(ItemStack stack)
	{
		NBTTagCompound root = stack.func_77978_p();
		if(root == null || !root.func_150297_b("EntityTag", 10) || !root.func_74775_l("EntityTag").func_150297_b("id", 8))
		{
			return null;
		}
		return new ResourceLocation(root.func_74775_l("EntityTag").func_74779_i("id"));
	}

	@Nullable
	public static Entity func_77840_a(World worldIn, @Nullable ResourceLocation entityID, double x, double y, double z)
	{
		if(entityID == null || !EntityList.field_75627_a.containsKey(entityID))
		{
			return null;
		}
		Entity entity = EntityList.func_188429_b(entityID, worldIn);
		if(entity != null)
		{
			entity.func_70012_b(x, y, z, worldIn.field_73012_v.nextFloat() * 360.0F, 0.0F);
			worldIn.func_72838_d(entity);
		}
		return entity;
	}

	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		ItemStack stack = player.func_184586_b(hand);
		if(worldIn.field_72995_K)
		{
			return EnumActionResult.SUCCESS;
		}
		BlockPos spawn = pos.func_177972_a(facing);
		Entity entity = func_77840_a(worldIn, func_190908_h(stack), spawn.func_177958_n() + 0.5D, spawn.func_177956_o(), spawn.func_177952_p() + 0.5D);
		if(entity != null)
		{
			if(stack.func_82837_s())
			{
				entity.func_96094_a(stack.func_82833_r());
			}
			if(!player.field_71075_bZ.field_75098_d)
			{
				stack.func_190918_g(1);
			}
		}
		return EnumActionResult.SUCCESS;
	}

	@Override
	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items)
	{
		if(this.func_194125_a(tab))
		{
			for(EntityList.EntityEggInfo egg : EntityList.field_75627_a.values())
			{
				ItemStack stack = new ItemStack(this, 1);
				func_185078_a(stack, egg.field_75613_a);
				items.add(stack);
			}
		}
	}
}
