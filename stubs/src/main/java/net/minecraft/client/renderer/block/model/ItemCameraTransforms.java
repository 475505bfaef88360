// Stand-in for Minecraft 1.12.2 (not the real game): an item model's transform in each view.
package net.minecraft.client.renderer.block.model;

import java.util.EnumMap;
import java.util.Map;

public class ItemCameraTransforms
{
	public static final ItemCameraTransforms field_178357_a = new ItemCameraTransforms();

	public enum TransformType
	{
		/**
		 * Lacks the game's NONE, HEAD and GUI views.
		 */
		THIRD_PERSON_LEFT_HAND, THIRD_PERSON_RIGHT_HAND, FIRST_PERSON_LEFT_HAND, FIRST_PERSON_RIGHT_HAND, GROUND, FIXED;
	}

	private final Map<TransformType, ItemTransformVec3f> transforms = new EnumMap<TransformType, ItemTransformVec3f>(TransformType.class);

	public ItemCameraTransforms()
	{
	}

	public ItemTransformVec3f func_181688_b(TransformType type)
	{
		ItemTransformVec3f t = this.transforms.get(type);
		return t == null ? ItemTransformVec3f.field_178366_a : t;
	}
}
