// Stand-in for Minecraft 1.12.2 (not the real game): another player, as a client sees it.
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityOtherPlayerMP extends EntityPlayer
{
	public EntityOtherPlayerMP(World worldIn, String name)
	{
		super(worldIn, name);
	}
}
