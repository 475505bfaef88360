// Stand-in for Minecraft 1.12.2 (not the real game): damage caused by an entity.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class EntityDamageSource extends DamageSource
{
	protected final Entity field_76386_o;

	public EntityDamageSource(Entity source)
	{
		this.field_76386_o = source;
	}

	@Override
	public Entity func_76346_g()
	{
		return this.field_76386_o;
	}
}
