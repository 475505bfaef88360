// Stand-in for Minecraft 1.12.2 (not the real game): NBT int array tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class NBTTagIntArray extends NBTBase
{
	private int[] data;

	public NBTTagIntArray(int[] data)
	{
		this.data = data;
	}

	public int[] func_150302_c()
	{
		return this.data;
	}

	@Override
	public byte func_74732_a()
	{
		return 11;
	}

	@Override
	public NBTBase func_74737_b()
	{
		return new NBTTagIntArray(this.data.clone());
	}

	@Override
	void write(DataOutput out) throws IOException
	{
		out.writeInt(this.data.length);
		for(int v : this.data)
		{
			out.writeInt(v);
		}
	}

	@Override
	void read(DataInput in) throws IOException
	{
		this.data = new int[in.readInt()];
		for(int i = 0; i < this.data.length; i++)
		{
			this.data[i] = in.readInt();
		}
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof NBTTagIntArray && Arrays.equals(((NBTTagIntArray) o).data, this.data);
	}

	@Override
	public int hashCode()
	{
		return Arrays.hashCode(this.data);
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder("[I;");
		for(int i = 0; i < this.data.length; i++)
		{
			sb.append(i == 0 ? "" : ",").append(this.data[i]);
		}
		return sb.append("]").toString();
	}
}
