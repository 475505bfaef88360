// Stand-in for Minecraft 1.12.2 (not the real game): loads saved data from <save>/data/<name>.dat on first request and writes dirty data back.
package net.minecraft.world.storage;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

public class MapStorage
{
	private final File saveDir;
	private final Map<String, WorldSavedData> loadedDataMap = new LinkedHashMap<String, WorldSavedData>();

	/** A null folder (client worlds) keeps data in memory only. */
	public MapStorage(@Nullable File saveDir)
	{
		this.saveDir = saveDir;
	}

	private File fileFor(String name)
	{
		return this.saveDir == null ? null : new File(new File(this.saveDir, "data"), name + ".dat");
	}

	@Nullable
	public WorldSavedData func_75742_a(Class<? extends WorldSavedData> clazz, String name)
	{
		WorldSavedData data = this.loadedDataMap.get(name);
		if(data != null)
		{
			return data;
		}
		File file = this.fileFor(name);
		if(file == null || !file.exists())
		{
			return null;
		}
		try
		{
			data = clazz.getConstructor(String.class).newInstance(name);
			NBTTagCompound root = CompressedStreamTools.func_74797_a(file);
			data.func_76184_a(root.func_74775_l("data"));
		}
		catch(Exception e)
		{
			// A failed load throws here, whereas vanilla Minecraft prints the stack trace and goes
			// on.
			throw new RuntimeException("Failed to load data " + name + " from " + file, e);
		}
		this.loadedDataMap.put(name, data);
		return data;
	}

	public void func_75745_a(String name, WorldSavedData data)
	{
		this.loadedDataMap.put(name, data);
	}

	public void func_75744_a()
	{
		for(WorldSavedData data : this.loadedDataMap.values())
		{
			File file = this.fileFor(data.field_76190_i);
			if(file != null && data.func_76188_b())
			{
				try
				{
					file.getParentFile().mkdirs();
					NBTTagCompound root = new NBTTagCompound();
					root.func_74782_a("data", data.func_189551_b(new NBTTagCompound()));
					CompressedStreamTools.func_74793_a(root, file);
					data.func_76186_a(false);
				}
				catch(IOException e)
				{
					// Vanilla Minecraft only prints the stack trace of a failed save; this stub
					// throws, so later entries in the map are not saved.
					throw new RuntimeException("Failed to save data " + data.field_76190_i, e);
				}
			}
		}
	}
}
