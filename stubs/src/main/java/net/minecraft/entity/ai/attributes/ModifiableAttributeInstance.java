// Stand-in for Minecraft 1.12.2 (not the real game): the attribute instance; a modifier id can be applied only once.
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class ModifiableAttributeInstance implements IAttributeInstance
{
	private final IAttribute attribute;
	private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<UUID, AttributeModifier>();
	private double baseValue;

	public ModifiableAttributeInstance(IAttribute attribute)
	{
		this.attribute = attribute;
		this.baseValue = attribute.func_111110_b();
	}

	@Override
	public void func_111128_a(double baseValue)
	{
		this.baseValue = baseValue;
	}

	@Override
	public void func_111121_a(AttributeModifier modifier)
	{
		if(this.modifiers.containsKey(modifier.func_111167_a()))
		{
			throw new IllegalArgumentException("This attribute holds modifier " + modifier.func_111167_a() + " already");
		}
		this.modifiers.put(modifier.func_111167_a(), modifier);
	}

	@Override
	public double func_111126_e()
	{
		double value = this.baseValue;
		for(AttributeModifier m : this.modifiers.values())
		{
			if(m.func_111169_c() == 0)
			{
				value += m.func_111164_d();
			}
		}
		double result = value;
		for(AttributeModifier m : this.modifiers.values())
		{
			if(m.func_111169_c() == 1)
			{
				result += value * m.func_111164_d();
			}
		}
		for(AttributeModifier m : this.modifiers.values())
		{
			if(m.func_111169_c() == 2)
			{
				result *= 1.0D + m.func_111164_d();
			}
		}
		return this.attribute.func_111109_a(result);
	}
}
