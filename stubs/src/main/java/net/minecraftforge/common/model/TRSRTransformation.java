// Stand-in for Forge 1.12.2 (not the real Forge): a model transformation as a matrix.
package net.minecraftforge.common.model;

import javax.vecmath.Matrix4f;

import net.minecraft.client.renderer.block.model.ItemTransformVec3f;

public class TRSRTransformation
{
	private final Matrix4f matrix;

	/** Translation, then rotation in degrees (x, y, z), then scale. */
	public TRSRTransformation(ItemTransformVec3f transform)
	{
		Matrix4f m = new Matrix4f();
		m.setIdentity();
		Matrix4f r = new Matrix4f();
		r.rotX((float) Math.toRadians(transform.field_178364_b.x));
		m.mul(r);
		r.rotY((float) Math.toRadians(transform.field_178364_b.y));
		m.mul(r);
		r.rotZ((float) Math.toRadians(transform.field_178364_b.z));
		m.mul(r);
		Matrix4f s = new Matrix4f();
		s.setIdentity();
		s.m00 = transform.field_178363_d.x;
		s.m11 = transform.field_178363_d.y;
		s.m22 = transform.field_178363_d.z;
		m.mul(s);
		m.m03 = transform.field_178365_c.x;
		m.m13 = transform.field_178365_c.y;
		m.m23 = transform.field_178365_c.z;
		this.matrix = m;
	}

	public Matrix4f getMatrix()
	{
		return new Matrix4f(this.matrix);
	}
}
