// Stand-in for Minecraft 1.12.2 (not the real game): an axis-aligned box.
package net.minecraft.util.math;

public class AxisAlignedBB
{
	public final double field_72340_a;
	public final double field_72338_b;
	public final double field_72339_c;
	public final double field_72336_d;
	public final double field_72337_e;
	public final double field_72334_f;

	public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2)
	{
		this.field_72340_a = Math.min(x1, x2);
		this.field_72338_b = Math.min(y1, y2);
		this.field_72339_c = Math.min(z1, z2);
		this.field_72336_d = Math.max(x1, x2);
		this.field_72337_e = Math.max(y1, y2);
		this.field_72334_f = Math.max(z1, z2);
	}

	public AxisAlignedBB(BlockPos pos)
	{
		this(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), pos.func_177958_n() + 1, pos.func_177956_o() + 1, pos.func_177952_p() + 1);
	}

	public boolean func_72326_a(AxisAlignedBB o)
	{
		return this.field_72340_a < o.field_72336_d && this.field_72336_d > o.field_72340_a && this.field_72338_b < o.field_72337_e && this.field_72337_e > o.field_72338_b && this.field_72339_c < o.field_72334_f && this.field_72334_f > o.field_72339_c;
	}
}
