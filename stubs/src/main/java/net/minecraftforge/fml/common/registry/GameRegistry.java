// Stand-in for Forge 1.12.2 (not the real Forge): tile entity registration.
package net.minecraftforge.fml.common.registry;

import net.minecraft.tileentity.TileEntity;

public class GameRegistry
{
	public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String key)
	{
		TileEntity.func_190560_a(key, tileEntityClass);
	}
}
