// Stand-in for Minecraft 1.12.2 (not the real game): a "domain:path" name, lower-cased, domain "minecraft" by default.
package net.minecraft.util;

public class ResourceLocation implements Comparable<ResourceLocation>
{
	protected final String field_110626_a;
	protected final String field_110625_b;

	public ResourceLocation(String location)
	{
		this(split(location));
	}

	public ResourceLocation(String domain, String path)
	{
		this(new String[] {domain, path});
	}

	protected ResourceLocation(String[] parts)
	{
		this.field_110626_a = parts[0] == null || parts[0].isEmpty() ? "minecraft" : parts[0].toLowerCase(java.util.Locale.ROOT);
		this.field_110625_b = parts[1].toLowerCase(java.util.Locale.ROOT);
	}

	protected static String[] split(String location)
	{
		int i = location.indexOf(':');
		// A one-letter domain such as "a:b" is kept here; the game keeps "minecraft" for it.
		return i >= 0 ? new String[] {location.substring(0, i), location.substring(i + 1)} : new String[] {"minecraft", location};
	}

	public String func_110623_a()
	{
		return this.field_110625_b;
	}

	public String func_110624_b()
	{
		return this.field_110626_a;
	}

	@Override
	public String toString()
	{
		return this.field_110626_a + ":" + this.field_110625_b;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof ResourceLocation && o.toString().equals(this.toString());
	}

	@Override
	public int hashCode()
	{
		return this.toString().hashCode();
	}

	@Override
	public int compareTo(ResourceLocation o)
	{
		return this.toString().compareTo(o.toString());
	}
}
