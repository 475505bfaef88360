// Stand-in for Minecraft 1.12.2 (not the real game): the vanilla items the stand-in knows.
package net.minecraft.init;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;

/**
 * Only six items are declared here, unlike vanilla, which declares every item of the game.
 */
public class Items
{
	public static final Item field_190931_a = new ItemBlock(Blocks.field_150350_a).setRegistryName("minecraft:air");
	public static final Item field_151166_bC = new Item().func_77655_b("emerald").func_77637_a(CreativeTabs.field_78035_l).setRegistryName("minecraft:emerald");
	public static final Item field_151045_i = new Item().func_77655_b("diamond").func_77637_a(CreativeTabs.field_78035_l).setRegistryName("minecraft:diamond");
	public static final Item field_151121_aF = new Item().func_77655_b("paper").func_77637_a(CreativeTabs.field_78026_f).setRegistryName("minecraft:paper");
	public static final Item field_151122_aG = new Item().func_77655_b("book").func_77637_a(CreativeTabs.field_78026_f).setRegistryName("minecraft:book");
	public static final Item field_151100_aY = new Item().func_77627_a(true).func_77656_e(0).func_77655_b("dyePowder").func_77637_a(CreativeTabs.field_78035_l).setRegistryName("minecraft:dye");
}
