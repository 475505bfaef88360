// Stand-in for Minecraft 1.12.2 (not the real game): whether tooltips are advanced.
package net.minecraft.client.util;

public interface ITooltipFlag
{
}
