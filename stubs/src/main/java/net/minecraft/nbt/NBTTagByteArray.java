// Stand-in for Minecraft 1.12.2 (not the real game): NBT byte array tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class NBTTagByteArray extends NBTBase
{
	private byte[] data;

	public NBTTagByteArray(byte[] data)
	{
		this.data = data;
	}

	public byte[] func_150292_c()
	{
		return this.data;
	}

	@Override
	public byte func_74732_a()
	{
		return 7;
	}

	@Override
	public NBTBase func_74737_b()
	{
		return new NBTTagByteArray(this.data.clone());
	}

	@Override
	void write(DataOutput out) throws IOException
	{
		out.writeInt(this.data.length);
		for(byte v : this.data)
		{
			out.writeByte(v);
		}
	}

	@Override
	void read(DataInput in) throws IOException
	{
		this.data = new byte[in.readInt()];
		for(int i = 0; i < this.data.length; i++)
		{
			this.data[i] = in.readByte();
		}
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof NBTTagByteArray && Arrays.equals(((NBTTagByteArray) o).data, this.data);
	}

	@Override
	public int hashCode()
	{
		return Arrays.hashCode(this.data);
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder("[B;");
		for(int i = 0; i < this.data.length; i++)
		{
			sb.append(i == 0 ? "" : ",").append(this.data[i]);
		}
		return sb.append("]").toString();
	}
}
