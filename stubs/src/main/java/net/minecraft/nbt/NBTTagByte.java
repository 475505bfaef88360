// Stand-in for Minecraft 1.12.2 (not the real game): NBT tag holding one byte.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagByte extends NBTPrimitive
{
	private byte data;

	public NBTTagByte(byte data)
	{
		this.data = data;
	}

	@Override
	public byte func_74732_a()
	{
		return 1;
	}

	@Override
	public NBTBase func_74737_b()
	{
		return new NBTTagByte(this.data);
	}

	@Override
	void write(DataOutput out) throws IOException
	{
		out.writeByte(this.data);
	}

	@Override
	void read(DataInput in) throws IOException
	{
		this.data = in.readByte();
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
