// Stand-in for Minecraft 1.12.2 (not the real game): reads images.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class TextureUtil
{
	public static BufferedImage func_177053_a(InputStream imageStream) throws IOException
	{
		if(imageStream == null)
		{
			throw new IOException("No image stream");
		}
		try
		{
			BufferedImage image = ImageIO.read(imageStream);
			// The game returns ImageIO's null here instead of throwing.
			if(image == null)
			{
				throw new IOException("Not an image");
			}
			return image;
		}
		finally
		{
			imageStream.close();
		}
	}
}
