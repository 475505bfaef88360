// Stand-in for Minecraft 1.12.2 (not the real game): a kind of damage, optionally caused by an entity.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource
{
	public static final DamageSource field_76377_j = new DamageSource();
	public static final DamageSource field_76380_i = new DamageSource();

	public Entity func_76346_g()
	{
		return null;
	}

	public boolean func_180136_u()
	{
		Entity e = this.func_76346_g();
		return e instanceof EntityPlayer && ((EntityPlayer) e).field_71075_bZ.field_75098_d;
	}
}
