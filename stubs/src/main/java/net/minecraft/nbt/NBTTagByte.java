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
}
