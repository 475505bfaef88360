// Stand-in for Minecraft 1.12.2 (not the real game): one end of a connection.
package net.minecraft.network;

/**
 * Minecraft's interface declares a disconnect callback; this stub declares none.
 */
public interface INetHandler
{
}
