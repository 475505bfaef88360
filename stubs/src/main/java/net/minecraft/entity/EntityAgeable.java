// Stand-in for Minecraft 1.12.2 (not the real game): a creature with an age that can have children.
package net.minecraft.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public abstract class EntityAgeable extends EntityCreature
{
	private int growingAge;

	public EntityAgeable(World worldIn)
	{
		super(worldIn);
	}

	@Nullable
	public abstract EntityAgeable func_90011_a(EntityAgeable ageable);

	public void func_70873_a(int age)
	{
		// Only stores the age, unlike Minecraft, which also updates the synced child flag and the
		// entity's size here.
		this.growingAge = age;
	}

	@Override
	public void func_70636_d()
	{
		super.func_70636_d();
		if(this.growingAge < 0)
		{
			this.growingAge++;
		}
		else if(this.growingAge > 0)
		{
			this.growingAge--;
		}
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		compound.func_74768_a("Age", this.growingAge);
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		this.growingAge = compound.func_74762_e("Age");
	}
}
