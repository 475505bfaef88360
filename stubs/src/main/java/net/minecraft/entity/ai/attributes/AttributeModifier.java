// Stand-in for Minecraft 1.12.2 (not the real game): a modifier of an attribute (operation 0 adds, 1 adds a multiple of the base, 2 multiplies).
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier
{
	private final double amount;
	private final int operation;
	private final UUID id;

	public AttributeModifier(UUID id, String name, double amount, int operation)
	{
		this.id = id;
		this.amount = amount;
		this.operation = operation;
	}

	public UUID func_111167_a()
	{
		return this.id;
	}

	public int func_111169_c()
	{
		return this.operation;
	}

	public double func_111164_d()
	{
		return this.amount;
	}

	/**
	 * Flag ignored; the game stores it.
	 */
	public AttributeModifier func_111168_a(boolean saved)
	{
		return this;
	}
}
