// Stand-in for Forge 1.12.2 (not the real Forge): a registry of named game objects of one type.
package net.minecraftforge.registries;

import java.util.Collection;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V extends IForgeRegistryEntry<V>> extends Iterable<V>
{
	Class<V> getRegistrySuperType();

	void register(V value);

	boolean containsKey(ResourceLocation key);

	V getValue(ResourceLocation key);

	Collection<V> getValuesCollection();
}
