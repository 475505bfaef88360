// Stand-in for Minecraft 1.12.2 (not the real game): a mob: despawn and persistence flags, interaction hook.
package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase
{
	private boolean persistenceRequired;

	public EntityLiving(World worldIn)
	{
		super(worldIn);
	}

	@Override
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		// Leaves follow range at its default of 32, unlike Minecraft, which sets an EntityLiving's
		// base follow range to 16.
		this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111265_b);
	}

	protected boolean func_70692_ba()
	{
		return true;
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		compound.func_74757_a("PersistenceRequired", this.persistenceRequired);
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		this.persistenceRequired = compound.func_74767_n("PersistenceRequired");
	}
}
