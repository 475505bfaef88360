// Stand-in for Forge 1.12.2 (not the real Forge): an object that has a registry name.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistryEntry<V>
{
	V setRegistryName(ResourceLocation name);

	ResourceLocation getRegistryName();

	Class<V> getRegistryType();

	@SuppressWarnings("unchecked")
	abstract class Impl<T extends IForgeRegistryEntry<T>> implements IForgeRegistryEntry<T>
	{
		private ResourceLocation registryName = null;

		public final T setRegistryName(String name)
		{
			if(this.registryName != null)
			{
				throw new IllegalStateException("Registry name " + this.registryName + " is set already and cannot become " + name);
			}
			// A name with no colon gets no mod ID prefix in this stub, unlike Forge, which adds
			// the active mod's ID.
			this.registryName = new ResourceLocation(name);
			return (T) this;
		}

		@Override
		public final T setRegistryName(ResourceLocation name)
		{
			return this.setRegistryName(name.toString());
		}

		public final T setRegistryName(String modID, String name)
		{
			return this.setRegistryName(modID + ":" + name);
		}

		@Override
		public final ResourceLocation getRegistryName()
		{
			return this.registryName;
		}

		@Override
		public Class<T> getRegistryType()
		{
			Class<?> c = this.getClass();
			while(c.getSuperclass() != null && IForgeRegistryEntry.class.isAssignableFrom(c.getSuperclass()) && c.getSuperclass() != Impl.class)
			{
				c = c.getSuperclass();
			}
			return (Class<T>) c;
		}
	}
}
