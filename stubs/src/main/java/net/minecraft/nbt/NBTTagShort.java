// Stand-in for Minecraft 1.12.2 (not the real game): NBT tag holding one short.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagShort extends NBTPrimitive
{
	private short data;

	public NBTTagShort(short data)
	{
		this.data = data;
	}

	@Override
	public byte func_74732_a()
	{
		return 2;
	}

	@Override
	public NBTBase func_74737_b()
	{
		return new NBTTagShort(this.data);
	}

	@Override
	void write(DataOutput out) throws IOException
	{
		out.writeShort(this.data);
	}

	@Override
	void read(DataInput in) throws IOException
	{
		this.data = in.readShort();
	}

	@Override
	Number value()
	{
		return this.data;
	}
}
