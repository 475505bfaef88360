// Stand-in for Forge 1.12.2 (not the real Forge): two animals are about to have a child; cancel or replace it.
package net.minecraftforge.event.entity.living;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.EntityLiving;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

@Cancelable
public class BabyEntitySpawnEvent extends Event
{
	private final EntityLiving parentA;
	private final EntityLiving parentB;
	private EntityAgeable child;

	public BabyEntitySpawnEvent(EntityLiving parentA, EntityLiving parentB, @Nullable EntityAgeable proposedChild)
	{
		this.parentA = parentA;
		this.parentB = parentB;
		this.child = proposedChild;
	}

	@Nullable
	public EntityAgeable getChild()
	{
		return this.child;
	}
}
