// Stand-in for Minecraft 1.12.2 (not the real game): a baked face of a model.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;

public class BakedQuad
{
	protected final int[] field_178215_a;
	protected final EnumFacing field_178214_c;
	protected final TextureAtlasSprite field_187509_d;

	/**
	 * The tint index is dropped here; the game keeps it for tinting the quad.
	 */
	public BakedQuad(int[] vertexDataIn, int tintIndexIn, EnumFacing faceIn, TextureAtlasSprite spriteIn)
	{
		this.field_178215_a = vertexDataIn;
		this.field_178214_c = faceIn;
		this.field_187509_d = spriteIn;
	}

	public TextureAtlasSprite func_187508_a()
	{
		return this.field_187509_d;
	}

	public int[] func_178209_a()
	{
		return this.field_178215_a;
	}

	public EnumFacing func_178210_d()
	{
		return this.field_178214_c;
	}
}
