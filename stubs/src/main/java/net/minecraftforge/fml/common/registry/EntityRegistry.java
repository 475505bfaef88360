// Stand-in for Forge 1.12.2 (not the real Forge): registering a spawn egg checks that its entity is registered (the stand-in has no spawn egg item).
package net.minecraftforge.fml.common.registry;

import net.minecraft.util.ResourceLocation;

public class EntityRegistry
{
	public static void registerEgg(ResourceLocation name, int primary, int secondary)
	{
		EntityEntry entry = ForgeRegistries.ENTITIES.getValue(name);
		if(entry == null)
		{
			System.err.println("[stand-in] No spawn egg for " + name + ": no entity has that name");
		}
	}
}
