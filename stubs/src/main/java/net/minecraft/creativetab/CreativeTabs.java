// Stand-in for Minecraft 1.12.2 (not the real game): a creative inventory tab; lists the items whose getSubItems add stacks for it.
package net.minecraft.creativetab;

import java.util.Arrays;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

public abstract class CreativeTabs
{
	public static CreativeTabs[] field_78032_a = new CreativeTabs[0];
	public static final CreativeTabs field_78026_f = new CreativeTabs("misc")
	{
		@Override
		public ItemStack func_78016_d()
		{
			return new ItemStack(Items.field_151121_aF);
		}
	};
	public static final CreativeTabs field_78035_l = new CreativeTabs("materials")
	{
		@Override
		public ItemStack func_78016_d()
		{
			return new ItemStack(Items.field_151045_i);
		}
	};
	public static final CreativeTabs field_78027_g = new CreativeTabs("search")
	{
		@Override
		public ItemStack func_78016_d()
		{
			return new ItemStack(Items.field_151122_aG);
		}
	};

	private final int index;

	/**
	 * Drops the label; indices follow construction order (misc 0, materials 1, search 2), unlike
	 * the game's fixed ones.
	 */
	public CreativeTabs(String label)
	{
		synchronized(CreativeTabs.class)
		{
			this.index = field_78032_a.length;
			field_78032_a = Arrays.copyOf(field_78032_a, this.index + 1);
			field_78032_a[this.index] = this;
		}
	}

	public abstract ItemStack func_78016_d();
}
