// Stand-in for Minecraft 1.12.2 (not the real game): a creature that can move.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.world.World;

public abstract class EntityCreature extends EntityLiving
{
	/**
	 * Built from a name here, so it is not the game's fixed id.
	 */
	public static final UUID field_110179_h = UUID.nameUUIDFromBytes("standin:fleeing_speed".getBytes());

	public EntityCreature(World worldIn)
	{
		super(worldIn);
	}
}
