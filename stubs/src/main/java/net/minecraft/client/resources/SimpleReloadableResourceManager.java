// Stand-in for Minecraft 1.12.2 (not the real game): looks a location up in the packs serving its domain, the last added pack first.
package net.minecraft.client.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;

public class SimpleReloadableResourceManager implements IResourceManager
{
	private final List<IResourcePack> packs = new ArrayList<IResourcePack>();

	/**
	 * Only swaps the packs; the game's reload also notifies its reload listeners.
	 */
	public void func_110541_a(List<IResourcePack> packs)
	{
		this.packs.clear();
		this.packs.addAll(packs);
	}

	@Override
	public IResource func_110536_a(final ResourceLocation location) throws IOException
	{
		for(int i = this.packs.size() - 1; i >= 0; i--)
		{
			final IResourcePack pack = this.packs.get(i);
			if(pack.func_110587_b().contains(location.func_110624_b()) && pack.func_110589_b(location))
			{
				final InputStream in = pack.func_110590_a(location);
				return new IResource()
				{

					@Override
					public InputStream func_110527_b()
					{
						return in;
					}

					@Override
					public void close() throws IOException
					{
						in.close();
					}
				};
			}
		}
		throw new FileNotFoundException(location.toString());
	}
}
