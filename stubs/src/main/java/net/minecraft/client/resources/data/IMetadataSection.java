// Stand-in for Minecraft 1.12.2 (not the real game): a section of pack metadata.
package net.minecraft.client.resources.data;

public interface IMetadataSection
{
}
