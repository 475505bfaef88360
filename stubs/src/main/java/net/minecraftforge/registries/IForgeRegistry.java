// Stand-in for Forge 1.12.2 (not the real Forge): a registry of named game objects of one type.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V extends IForgeRegistryEntry<V>> extends Iterable<V>
{
	Class<V> getRegistrySuperType();

	void register(V value);

	@SuppressWarnings("unchecked")
	void registerAll(V... values);

	boolean containsKey(ResourceLocation key);

	boolean containsValue(V value);

	V getValue(ResourceLocation key);

	ResourceLocation getKey(V value);

	Set<ResourceLocation> getKeys();

	Collection<V> getValuesCollection();

	Set<Map.Entry<ResourceLocation, V>> getEntries();
}
