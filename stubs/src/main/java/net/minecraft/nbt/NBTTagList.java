// Stand-in for Minecraft 1.12.2 (not the real game): NBT list of tags of one type.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase
{
	private List<NBTBase> tagList = new ArrayList<NBTBase>();
	private byte tagType = 0;

	public void func_74742_a(NBTBase nbt)
	{
		// End tags and tags of a different type are dropped silently here, whereas the game logs a
		// warning for each.
		if(nbt.func_74732_a() == 0)
		{
			return;
		}
		if(this.tagType == 0)
		{
			this.tagType = nbt.func_74732_a();
		}
		else if(this.tagType != nbt.func_74732_a())
		{
			return;
		}
		this.tagList.add(nbt);
	}

	public NBTTagCompound func_150305_b(int i)
	{
		if(i >= 0 && i < this.tagList.size() && this.tagList.get(i).func_74732_a() == 10)
		{
			return (NBTTagCompound) this.tagList.get(i);
		}
		return new NBTTagCompound();
	}

	/** The tag at i, of whatever type (an end tag when i is out of range). */
	public NBTBase func_179238_g(int i)
	{
		return i >= 0 && i < this.tagList.size() ? this.tagList.get(i) : new NBTTagEnd();
	}

	public double func_150309_d(int i)
	{
		NBTBase b = i >= 0 && i < this.tagList.size() ? this.tagList.get(i) : null;
		return b instanceof NBTTagDouble ? ((NBTTagDouble) b).func_150286_g() : 0D;
	}

	public float func_150308_e(int i)
	{
		NBTBase b = i >= 0 && i < this.tagList.size() ? this.tagList.get(i) : null;
		return b instanceof NBTTagFloat ? ((NBTTagFloat) b).func_150288_h() : 0F;
	}

	public int func_74745_c()
	{
		return this.tagList.size();
	}

	public int func_150303_d()
	{
		return this.tagType;
	}

	@Override
	public byte func_74732_a()
	{
		return 9;
	}

	@Override
	public NBTBase func_74737_b()
	{
		NBTTagList copy = new NBTTagList();
		copy.tagType = this.tagType;
		for(NBTBase b : this.tagList)
		{
			copy.tagList.add(b.func_74737_b());
		}
		return copy;
	}

	@Override
	void write(DataOutput out) throws IOException
	{
		out.writeByte(this.tagList.isEmpty() ? 0 : this.tagType);
		out.writeInt(this.tagList.size());
		for(NBTBase b : this.tagList)
		{
			b.write(out);
		}
	}

	@Override
	void read(DataInput in) throws IOException
	{
		// A list of type 0 with a positive count throws in the game, but here it fills with end
		// tags that read nothing; there is also no depth limit.
		this.tagType = in.readByte();
		int n = in.readInt();
		this.tagList = new ArrayList<NBTBase>(n);
		for(int i = 0; i < n; i++)
		{
			NBTBase b = NBTBase.create(this.tagType);
			b.read(in);
			this.tagList.add(b);
		}
	}

	@Override
	public boolean func_82582_d()
	{
		return this.tagList.isEmpty();
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof NBTTagList && ((NBTTagList) o).tagType == this.tagType && ((NBTTagList) o).tagList.equals(this.tagList);
	}

	@Override
	public int hashCode()
	{
		return this.tagList.hashCode();
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder("[");
		for(int i = 0; i < this.tagList.size(); i++)
		{
			sb.append(i == 0 ? "" : ",").append(this.tagList.get(i));
		}
		return sb.append("]").toString();
	}
}
