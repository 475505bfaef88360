// Stand-in for Minecraft 1.12.2 (not the real game): picks the model for a stack; by default the original one.
package net.minecraft.client.renderer.block.model;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemOverrideList
{
	public static final ItemOverrideList field_188022_a = new ItemOverrideList(new ArrayList<ItemOverride>());

	private final List<ItemOverride> overrides = new ArrayList<ItemOverride>();

	public ItemOverrideList(List<ItemOverride> overridesIn)
	{
		this.overrides.addAll(overridesIn);
	}

	public IBakedModel handleItemState(IBakedModel originalModel, ItemStack stack, @Nullable World world, @Nullable EntityLivingBase entity)
	{
		// Always the original, even where an override matches.
		return originalModel;
	}
}
