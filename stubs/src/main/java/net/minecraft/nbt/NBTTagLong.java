// Stand-in for Minecraft 1.12.2 (not the real game): NBT tag holding one long.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagLong extends NBTPrimitive
{
	private long data;

	public NBTTagLong(long data)
	{
		this.data = data;
	}

	@Override
	public byte func_74732_a()
	{
		return 4;
	}

	@Override
	public NBTBase func_74737_b()
	{
		return new NBTTagLong(this.data);
	}

	@Override
	void write(DataOutput out) throws IOException
	{
		out.writeLong(this.data);
	}

	@Override
	void read(DataInput in) throws IOException
	{
		this.data = in.readLong();
	}

	@Override
	Number value()
	{
		return this.data;
	}
}
