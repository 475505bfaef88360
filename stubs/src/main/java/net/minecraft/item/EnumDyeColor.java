// Stand-in for Minecraft 1.12.2 (not the real game): the sixteen colours; wool meta and dye damage run in opposite order.
package net.minecraft.item;

public enum EnumDyeColor
{
	WHITE(0, "white"), ORANGE(1, "orange"), MAGENTA(2, "magenta"), LIGHT_BLUE(3, "light_blue"), YELLOW(4, "yellow"),
	LIME(5, "lime"), PINK(6, "pink"), GRAY(7, "gray"), SILVER(8, "silver"), CYAN(9, "cyan"), PURPLE(10, "purple"),
	BLUE(11, "blue"), BROWN(12, "brown"), GREEN(13, "green"), RED(14, "red"), BLACK(15, "black");

	private final int meta;
	private final String name;

	EnumDyeColor(int meta, String name)
	{
		this.meta = meta;
		this.name = name;
	}

	public int func_176765_a()
	{
		return this.meta;
	}

	public int func_176767_b()
	{
		return 15 - this.meta;
	}

	public String func_176610_l()
	{
		return this.name;
	}

	public String func_176762_d()
	{
		return this.name;
	}

	public static EnumDyeColor func_176764_b(int dyeDamage)
	{
		return values()[15 - (dyeDamage & 15)];
	}

	public static EnumDyeColor func_176766_a(int meta)
	{
		return values()[meta & 15];
	}
}
