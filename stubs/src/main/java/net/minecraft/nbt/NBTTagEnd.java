// Stand-in for Minecraft 1.12.2 (not the real game): the end tag (id 0).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;

public class NBTTagEnd extends NBTBase
{
	@Override
	public byte func_74732_a()
	{
		return 0;
	}

	@Override
	public NBTBase func_74737_b()
	{
		return new NBTTagEnd();
	}

	@Override
	void write(DataOutput out)
	{
	}

	@Override
	void read(DataInput in)
	{
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof NBTTagEnd;
	}

	@Override
	public String toString()
	{
		return "END";
	}
}
