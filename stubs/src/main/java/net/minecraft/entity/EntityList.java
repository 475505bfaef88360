// Stand-in for Minecraft 1.12.2 (not the real game): builds entities from their registered ids.
package net.minecraft.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class EntityList
{
	@Nullable
	public static ResourceLocation func_191301_a(Entity entity)
	{
		return func_191306_a(entity.getClass());
	}

	@Nullable
	public static ResourceLocation func_191306_a(Class<? extends Entity> clazz)
	{
		for(EntityEntry entry : ForgeRegistries.ENTITIES)
		{
			if(entry.getEntityClass() == clazz)
			{
				return entry.getRegistryName();
			}
		}
		return null;
	}

	@Nullable
	public static Entity func_188429_b(ResourceLocation name, World worldIn)
	{
		EntityEntry entry = ForgeRegistries.ENTITIES.getValue(name);
		return entry == null ? null : entry.newInstance(worldIn);
	}

	@Nullable
	public static Entity func_75615_a(NBTTagCompound nbt, World worldIn)
	{
		Entity entity = func_188429_b(new ResourceLocation(nbt.func_74779_i("id")), worldIn);
		// An unknown id gives null without a word, unlike Minecraft, which logs a warning that it
		// is skipping the entity.
		if(entity != null)
		{
			entity.func_70020_e(nbt);
		}
		return entity;
	}
}
