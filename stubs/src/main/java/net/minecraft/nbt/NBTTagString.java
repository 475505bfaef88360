// Stand-in for Minecraft 1.12.2 (not the real game): NBT string tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagString extends NBTBase
{
	private String data;

	public NBTTagString(String data)
	{
		if(data == null)
		{
			throw new IllegalArgumentException("A string tag needs a value");
		}
		this.data = data;
	}

	public String func_150285_a_()
	{
		return this.data;
	}

	@Override
	public byte func_74732_a()
	{
		return 8;
	}

	@Override
	public NBTBase func_74737_b()
	{
		return new NBTTagString(this.data);
	}

	@Override
	void write(DataOutput out) throws IOException
	{
		out.writeUTF(this.data);
	}

	@Override
	void read(DataInput in) throws IOException
	{
		this.data = in.readUTF();
	}

	@Override
	public boolean func_82582_d()
	{
		return this.data.isEmpty();
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof NBTTagString && ((NBTTagString) o).data.equals(this.data);
	}

	@Override
	public int hashCode()
	{
		return this.data.hashCode();
	}

	@Override
	public String toString()
	{
		return "\"" + this.data.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
}
