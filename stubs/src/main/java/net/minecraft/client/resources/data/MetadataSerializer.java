// Stand-in for Minecraft 1.12.2 (not the real game): reads pack metadata sections (none are known).
package net.minecraft.client.resources.data;

public class MetadataSerializer
{
}
