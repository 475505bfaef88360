// Stand-in for Minecraft 1.12.2 (not the real game): serves assets/<domain>/<path> from the class path (the game's and the mods' resources).
package net.minecraft.client.resources;

import java.awt.image.BufferedImage;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.client.renderer.texture.TextureUtil;
import net.minecraft.client.resources.data.IMetadataSection;
import net.minecraft.client.resources.data.MetadataSerializer;
import net.minecraft.util.ResourceLocation;

public class DefaultResourcePack implements IResourcePack
{
	private final Set<String> domains = new LinkedHashSet<String>();

	/**
	 * The game's pack serves just minecraft and realms, not extra domains.
	 */
	public DefaultResourcePack(String... domains)
	{
		this.domains.add("minecraft");
		for(String d : domains)
		{
			this.domains.add(d);
		}
	}

	private static String path(ResourceLocation location)
	{
		return "/assets/" + location.func_110624_b() + "/" + location.func_110623_a();
	}

	@Override
	public InputStream func_110590_a(ResourceLocation location) throws IOException
	{
		InputStream in = DefaultResourcePack.class.getResourceAsStream(path(location));
		if(in == null)
		{
			throw new FileNotFoundException(location.toString());
		}
		return in;
	}

	@Override
	public boolean func_110589_b(ResourceLocation location)
	{
		return DefaultResourcePack.class.getResource(path(location)) != null;
	}

	@Override
	public Set<String> func_110587_b()
	{
		return this.domains;
	}

	@Override
	public <T extends IMetadataSection> T func_135058_a(MetadataSerializer metadataSerializer, String metadataSectionName)
	{
		return null;
	}

	@Override
	public BufferedImage func_110586_a() throws IOException
	{
		// The game reads pack.png at the class path root, not under assets.
		return TextureUtil.func_177053_a(this.func_110590_a(new ResourceLocation("pack.png")));
	}

	@Override
	public String func_130077_b()
	{
		return "Default";
	}
}
