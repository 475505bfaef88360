// Stand-in for Minecraft 1.12.2 (not the real game): a texture made from pixels in memory (uploading does nothing).
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;

public class DynamicTexture implements ITextureObject
{
	private static int nextId = 1;

	private final int[] dynamicTextureData;
	private final int width;
	private final int height;
	private final int glTextureId;

	public DynamicTexture(BufferedImage bufferedImage)
	{
		this(bufferedImage.getWidth(), bufferedImage.getHeight());
		bufferedImage.getRGB(0, 0, bufferedImage.getWidth(), bufferedImage.getHeight(), this.dynamicTextureData, 0, bufferedImage.getWidth());
	}

	public DynamicTexture(int textureWidth, int textureHeight)
	{
		this.width = textureWidth;
		this.height = textureHeight;
		this.dynamicTextureData = new int[textureWidth * textureHeight];
		synchronized(DynamicTexture.class)
		{
			this.glTextureId = nextId++;
		}
	}
}
