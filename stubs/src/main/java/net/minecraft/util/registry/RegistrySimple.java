// Stand-in for Minecraft 1.12.2 (not the real game): a map-backed registry.
package net.minecraft.util.registry;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class RegistrySimple<K, V> implements IRegistry<K, V>
{
	/**
	 * Keeps insertion order; the game's map is a plain HashMap.
	 */
	protected final Map<K, V> field_82596_a = new LinkedHashMap<K, V>();

	@Override
	public V func_82594_a(K key)
	{
		return this.field_82596_a.get(key);
	}

	@Override
	public void func_82595_a(K key, V value)
	{
		this.field_82596_a.put(key, value);
	}

	@Override
	public Iterator<V> iterator()
	{
		return this.field_82596_a.values().iterator();
	}
}
