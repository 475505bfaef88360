/*
 * Resource pack that serves files for the dueling domain directly from the card image folder, so
 * images written there at runtime load as game resources.
 */
package de.brineza.dueling.client;

import com.google.common.collect.ImmutableSet;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

import net.minecraft.client.renderer.texture.TextureUtil;
import net.minecraft.client.resources.DefaultResourcePack;
import net.minecraft.client.resources.IResourcePack;
import net.minecraft.client.resources.data.IMetadataSection;
import net.minecraft.client.resources.data.MetadataSerializer;
import net.minecraft.util.ResourceLocation;

public class ResourcePackCards implements IResourcePack
{
	private File cardImageDir;
	
	public ResourcePackCards(File cardImageDir)
	{
		this.cardImageDir = cardImageDir;
	}
	
	public InputStream func_110590_a(ResourceLocation location) throws IOException
	{
		// Every textures/ is removed from the path, which is then resolved inside cardImageDir,
		// e.g. textures/1234.png maps to cardImageDir/1234.png; a missing file throws
		// FileNotFoundException.
		return new FileInputStream(new File(cardImageDir.getAbsolutePath() + "/" + location.func_110623_a().replace("textures/", "")));
	}
	
	public boolean func_110589_b(ResourceLocation location)
	{
		// Same path mapping as the stream method, answering whether the file exists.
		return new File(cardImageDir.getAbsolutePath() + "/" + location.func_110623_a().replace("textures/", "")).exists();
	}
	
	public Set<String> func_110587_b()
	{
		// Only locations in the dueling domain are offered to this pack.
		return ImmutableSet.of("dueling");
	}
	
	public <T extends IMetadataSection> T func_135058_a(MetadataSerializer metadataSerializer, String metadataSectionName) throws IOException
	{
		// No metadata sections are provided.
		return null;
	}
	
	public BufferedImage func_110586_a() throws IOException
	{
		return TextureUtil.func_177053_a(DefaultResourcePack.class.getResourceAsStream("/" + new ResourceLocation("pack.png").func_110623_a()));
	}
	
	public String func_130077_b()
	{
		return "Dueling Cards Images";
	}
}
