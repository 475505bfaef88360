// Stand-in for Minecraft 1.12.2 (not the real game): one JSON model override (model by item property values).
package net.minecraft.client.renderer.block.model;

public class ItemOverride
{
}
