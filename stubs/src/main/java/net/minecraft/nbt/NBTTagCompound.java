// Stand-in for Minecraft 1.12.2 (not the real game): NBT compound: named tags, typed getters returning defaults when absent.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class NBTTagCompound extends NBTBase
{
	/**
	 * Insertion order is kept, so keys are written and printed in the order they were set, whereas
	 * the game uses a HashMap with no fixed order.
	 */
	private final Map<String, NBTBase> tagMap = new LinkedHashMap<String, NBTBase>();

	public Set<String> func_150296_c()
	{
		return this.tagMap.keySet();
	}

	public void func_74782_a(String key, NBTBase value)
	{
		this.tagMap.put(key, value);
	}

	public void func_74774_a(String key, byte value)
	{
		this.tagMap.put(key, new NBTTagByte(value));
	}

	public void func_74777_a(String key, short value)
	{
		this.tagMap.put(key, new NBTTagShort(value));
	}

	public void func_74768_a(String key, int value)
	{
		this.tagMap.put(key, new NBTTagInt(value));
	}

	public void func_74772_a(String key, long value)
	{
		this.tagMap.put(key, new NBTTagLong(value));
	}

	public void func_186854_a(String key, UUID value)
	{
		this.func_74772_a(key + "Most", value.getMostSignificantBits());
		this.func_74772_a(key + "Least", value.getLeastSignificantBits());
	}

	public UUID func_186857_a(String key)
	{
		return new UUID(this.func_74763_f(key + "Most"), this.func_74763_f(key + "Least"));
	}

	public boolean func_186855_b(String key)
	{
		return this.func_150297_b(key + "Most", 99) && this.func_150297_b(key + "Least", 99);
	}

	public void func_74776_a(String key, float value)
	{
		this.tagMap.put(key, new NBTTagFloat(value));
	}

	public void func_74780_a(String key, double value)
	{
		this.tagMap.put(key, new NBTTagDouble(value));
	}

	public void func_74778_a(String key, String value)
	{
		this.tagMap.put(key, new NBTTagString(value));
	}

	public void func_74773_a(String key, byte[] value)
	{
		this.tagMap.put(key, new NBTTagByteArray(value));
	}

	public void func_74783_a(String key, int[] value)
	{
		this.tagMap.put(key, new NBTTagIntArray(value));
	}

	public void func_74757_a(String key, boolean value)
	{
		this.func_74774_a(key, (byte) (value ? 1 : 0));
	}

	public NBTBase func_74781_a(String key)
	{
		return this.tagMap.get(key);
	}

	public byte func_150299_b(String key)
	{
		NBTBase b = this.tagMap.get(key);
		return b == null ? 0 : b.func_74732_a();
	}

	public boolean func_74764_b(String key)
	{
		return this.tagMap.containsKey(key);
	}

	/** Type 99 stands for any number. */
	public boolean func_150297_b(String key, int type)
	{
		int id = this.func_150299_b(key);
		return id == type || (type == 99 && id >= 1 && id <= 6);
	}

	private NBTPrimitive num(String key)
	{
		NBTBase b = this.tagMap.get(key);
		return b instanceof NBTPrimitive ? (NBTPrimitive) b : null;
	}

	public byte func_74771_c(String key)
	{
		NBTPrimitive p = this.num(key);
		return p == null ? 0 : p.func_150290_f();
	}

	public short func_74765_d(String key)
	{
		NBTPrimitive p = this.num(key);
		return p == null ? 0 : p.func_150289_e();
	}

	public int func_74762_e(String key)
	{
		NBTPrimitive p = this.num(key);
		return p == null ? 0 : p.func_150287_d();
	}

	public long func_74763_f(String key)
	{
		NBTPrimitive p = this.num(key);
		return p == null ? 0L : p.func_150291_c();
	}

	public float func_74760_g(String key)
	{
		NBTPrimitive p = this.num(key);
		return p == null ? 0F : p.func_150288_h();
	}

	public double func_74769_h(String key)
	{
		NBTPrimitive p = this.num(key);
		return p == null ? 0D : p.func_150286_g();
	}

	public String func_74779_i(String key)
	{
		NBTBase b = this.tagMap.get(key);
		return b instanceof NBTTagString ? ((NBTTagString) b).func_150285_a_() : "";
	}

	/** A missing compound gives a new, detached one. */
	public NBTTagCompound func_74775_l(String key)
	{
		NBTBase b = this.tagMap.get(key);
		return b instanceof NBTTagCompound ? (NBTTagCompound) b : new NBTTagCompound();
	}

	public NBTTagList func_150295_c(String key, int type)
	{
		NBTBase b = this.tagMap.get(key);
		if(b instanceof NBTTagList)
		{
			NBTTagList list = (NBTTagList) b;
			if(list.func_74745_c() == 0 || list.func_150303_d() == type)
			{
				return list;
			}
		}
		return new NBTTagList();
	}

	public boolean func_74767_n(String key)
	{
		return this.func_74771_c(key) != 0;
	}

	public void func_82580_o(String key)
	{
		this.tagMap.remove(key);
	}

	@Override
	public byte func_74732_a()
	{
		return 10;
	}

	@Override
	public NBTTagCompound func_74737_b()
	{
		NBTTagCompound copy = new NBTTagCompound();
		for(Map.Entry<String, NBTBase> e : this.tagMap.entrySet())
		{
			copy.tagMap.put(e.getKey(), e.getValue().func_74737_b());
		}
		return copy;
	}

	@Override
	void write(DataOutput out) throws IOException
	{
		for(Map.Entry<String, NBTBase> e : this.tagMap.entrySet())
		{
			out.writeByte(e.getValue().func_74732_a());
			out.writeUTF(e.getKey());
			e.getValue().write(out);
		}
		out.writeByte(0);
	}

	@Override
	void read(DataInput in) throws IOException
	{
		this.tagMap.clear();
		byte id;
		while((id = in.readByte()) != 0)
		{
			String key = in.readUTF();
			NBTBase b = NBTBase.create(id);
			b.read(in);
			this.tagMap.put(key, b);
		}
	}

	@Override
	public boolean func_82582_d()
	{
		return this.tagMap.isEmpty();
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof NBTTagCompound && ((NBTTagCompound) o).tagMap.equals(this.tagMap);
	}

	@Override
	public int hashCode()
	{
		return this.tagMap.hashCode();
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder("{");
		for(Map.Entry<String, NBTBase> e : this.tagMap.entrySet())
		{
			sb.append(sb.length() == 1 ? "" : ",").append(e.getKey()).append(':').append(e.getValue());
		}
		return sb.append('}').toString();
	}
}
