// Stand-in for Minecraft 1.12.2 (not the real game): a texture known to the texture manager.
package net.minecraft.client.renderer.texture;

public interface ITextureObject
{
}
