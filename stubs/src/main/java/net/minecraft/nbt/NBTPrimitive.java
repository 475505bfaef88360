// Stand-in for Minecraft 1.12.2 (not the real game): numeric NBT tags.
package net.minecraft.nbt;

public abstract class NBTPrimitive extends NBTBase
{
	public long func_150291_c()
	{
		return this.value().longValue();
	}

	public int func_150287_d()
	{
		return this.value().intValue();
	}

	public short func_150289_e()
	{
		return this.value().shortValue();
	}

	public byte func_150290_f()
	{
		return this.value().byteValue();
	}

	public double func_150286_g()
	{
		return this.value().doubleValue();
	}

	public float func_150288_h()
	{
		return this.value().floatValue();
	}

	abstract Number value();

	@Override
	public boolean equals(Object o)
	{
		// Boxed values are compared here, so for float and double tags NaN equals NaN and 0.0
		// differs from -0.0, unlike the game's primitive == comparison.
		return o != null && o.getClass() == this.getClass() && ((NBTPrimitive) o).value().equals(this.value());
	}

	@Override
	public int hashCode()
	{
		return this.value().hashCode();
	}

	@Override
	public String toString()
	{
		return String.valueOf(this.value());
	}
}
