// Stand-in for Forge 1.12.2 (not the real Forge): a registered entity type, built through its (World) constructor.
package net.minecraftforge.fml.common.registry;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class EntityEntry extends IForgeRegistryEntry.Impl<EntityEntry>
{
	private final Class<? extends Entity> cls;

	public EntityEntry(Class<? extends Entity> cls, String name)
	{
		// The name argument is dropped; Forge's EntityEntry keeps it for getName.
		this.cls = cls;
	}

	public Class<? extends Entity> getEntityClass()
	{
		return this.cls;
	}

	public Entity newInstance(World world)
	{
		try
		{
			return this.cls.getConstructor(World.class).newInstance(world);
		}
		catch(ReflectiveOperationException e)
		{
			throw new RuntimeException("Cannot create entity " + this.cls.getName(), e);
		}
	}
}
