// Stand-in for Minecraft 1.12.2 (not the real game): an entity's registered attributes.
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Concrete here, unlike Minecraft's abstract class of the same name.
 */
public class AbstractAttributeMap
{
	private final Map<String, IAttributeInstance> byName = new LinkedHashMap<String, IAttributeInstance>();

	public IAttributeInstance func_111150_b(IAttribute attribute)
	{
		if(this.byName.containsKey(attribute.func_111108_a()))
		{
			throw new IllegalArgumentException("This map holds attribute " + attribute.func_111108_a() + " already");
		}
		IAttributeInstance instance = new ModifiableAttributeInstance(attribute);
		this.byName.put(attribute.func_111108_a(), instance);
		return instance;
	}

	@Nullable
	public IAttributeInstance func_111151_a(IAttribute attribute)
	{
		return this.byName.get(attribute.func_111108_a());
	}
}
