// Stand-in for Minecraft 1.12.2 (not the real game): the vanilla blocks the stand-in knows.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;

public class Blocks
{
	public static final Block field_150350_a = new BlockAir().func_149663_c("air").setRegistryName("minecraft:air");
}
