// Stand-in for Forge 1.12.2 (not the real Forge): spawn eggs of registered entities.
package net.minecraftforge.fml.common.registry;

import net.minecraft.entity.EntityList;
import net.minecraft.util.ResourceLocation;

public class EntityRegistry
{
	public static void registerEgg(ResourceLocation name, int primary, int secondary)
	{
		EntityEntry entry = ForgeRegistries.ENTITIES.getValue(name);
		if(entry == null)
		{
			System.err.println("[stand-in] Attempted to registry a entity egg for entity " + name + " that is not registered");
			return;
		}
		EntityList.EntityEggInfo info = new EntityList.EntityEggInfo(name, primary, secondary);
		entry.setEgg(info);
		EntityList.field_75627_a.put(name, info);
	}
}
