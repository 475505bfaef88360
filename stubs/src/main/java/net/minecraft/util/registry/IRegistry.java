// Stand-in for Minecraft 1.12.2 (not the real game): a key to value registry (models).
package net.minecraft.util.registry;

public interface IRegistry<K, V> extends Iterable<V>
{
	V func_82594_a(K key);

	void func_82595_a(K key, V value);
}
