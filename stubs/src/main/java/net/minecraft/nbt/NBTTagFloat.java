// Stand-in for Minecraft 1.12.2 (not the real game): NBT tag holding one float.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagFloat extends NBTPrimitive
{
	private float data;

	public NBTTagFloat(float data)
	{
		this.data = data;
	}

	@Override
	public byte func_74732_a()
	{
		return 5;
	}

	@Override
	public NBTBase func_74737_b()
	{
		return new NBTTagFloat(this.data);
	}

	@Override
	void write(DataOutput out) throws IOException
	{
		out.writeFloat(this.data);
	}

	@Override
	void read(DataInput in) throws IOException
	{
		this.data = in.readFloat();
	}

	@Override
	Number value()
	{
		return this.data;
	}

	public long func_150291_c() { return (long) this.data; }
	public int func_150287_d() { return (int) this.data; }
	public short func_150289_e() { return (short) this.data; }
	public byte func_150290_f() { return (byte) this.data; }
	public double func_150286_g() { return (double) this.data; }
	public float func_150288_h() { return (float) this.data; }
}
