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
		// Integer reads truncate here; the game floors.
		return this.data;
	}
}
