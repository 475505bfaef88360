// Stand-in for Forge 1.12.2 (not the real Forge): a registry kept in registration order; names must be set and unique.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V>
{
	private final Class<V> superType;
	/**
	 * Forge's registry also gives each entry a numeric id. This one keeps only names, in the order
	 * they were registered.
	 */
	private final Map<ResourceLocation, V> entries = new LinkedHashMap<ResourceLocation, V>();

	public ForgeRegistry(Class<V> superType)
	{
		this.superType = superType;
	}

	@Override
	public Class<V> getRegistrySuperType()
	{
		return this.superType;
	}

	@Override
	public void register(V value)
	{
		ResourceLocation name = value.getRegistryName();
		if(name == null)
		{
			throw new NullPointerException("Entry " + value + " has no registry name");
		}
		V old = this.entries.get(name);
		if(old != null && old != value)
		{
			throw new IllegalArgumentException("The name " + name + " has been registered twice, for " + old + " and " + value);
		}
		this.entries.put(name, value);
	}

	@Override
	public boolean containsKey(ResourceLocation key)
	{
		return this.entries.containsKey(key);
	}

	@Override
	public V getValue(ResourceLocation key)
	{
		return this.entries.get(key);
	}

	@Override
	public Collection<V> getValuesCollection()
	{
		return Collections.unmodifiableCollection(this.entries.values());
	}

	@Override
	public Iterator<V> iterator()
	{
		return this.getValuesCollection().iterator();
	}
}
