// Stand-in for Minecraft 1.12.2 (not the real game): NBT long array tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class NBTTagLongArray extends NBTBase
{
	private long[] data;

	public NBTTagLongArray(long[] data)
	{
		this.data = data;
	}

	@Override
	public byte func_74732_a()
	{
		return 12;
	}

	@Override
	public NBTBase func_74737_b()
	{
		return new NBTTagLongArray(this.data.clone());
	}

	@Override
	void write(DataOutput out) throws IOException
	{
		out.writeInt(this.data.length);
		for(long v : this.data)
		{
			out.writeLong(v);
		}
	}

	@Override
	void read(DataInput in) throws IOException
	{
		this.data = new long[in.readInt()];
		for(int i = 0; i < this.data.length; i++)
		{
			this.data[i] = in.readLong();
		}
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof NBTTagLongArray && Arrays.equals(((NBTTagLongArray) o).data, this.data);
	}

	@Override
	public int hashCode()
	{
		return Arrays.hashCode(this.data);
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder("[L;");
		for(int i = 0; i < this.data.length; i++)
		{
			sb.append(i == 0 ? "" : ",").append(this.data[i]);
		}
		return sb.append("]").toString();
	}
}
