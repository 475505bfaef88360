// Stand-in for Minecraft 1.12.2 (not the real game): an entity's value of an attribute with its modifiers.
package net.minecraft.entity.ai.attributes;

public interface IAttributeInstance
{

	void func_111128_a(double baseValue);

	void func_111121_a(AttributeModifier modifier);

	double func_111126_e();
}
