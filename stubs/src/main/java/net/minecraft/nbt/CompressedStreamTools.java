// Stand-in for Minecraft 1.12.2 (not the real game): reads and writes compounds as gzip-compressed binary NBT.
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressedStreamTools
{
	public static NBTTagCompound func_74796_a(InputStream is) throws IOException
	{
		DataInputStream in = new DataInputStream(new BufferedInputStream(new GZIPInputStream(is)));
		try
		{
			return func_74794_a(in);
		}
		finally
		{
			in.close();
		}
	}

	public static void func_74799_a(NBTTagCompound nbt, OutputStream os) throws IOException
	{
		DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(os)));
		try
		{
			func_74800_a(nbt, out);
		}
		finally
		{
			out.close();
		}
	}

	public static NBTTagCompound func_74794_a(DataInputStream in) throws IOException
	{
		byte id = in.readByte();
		if(id != 10)
		{
			throw new IOException("The file's first tag is no compound");
		}
		in.readUTF();
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.read(in);
		return nbt;
	}

	public static void func_74800_a(NBTTagCompound nbt, java.io.DataOutput out) throws IOException
	{
		out.writeByte(10);
		out.writeUTF("");
		nbt.write(out);
	}

	/** Reads a compressed file, or null if it does not exist. */
	public static NBTTagCompound func_74797_a(File file) throws IOException
	{
		if(!file.exists())
		{
			return null;
		}
		// Gzip is expected here; the game reads this file as plain, uncompressed NBT.
		return func_74796_a(new FileInputStream(file));
	}

	/** Writes through a temporary file, so a failed write leaves the old file. */
	public static void func_74793_a(NBTTagCompound nbt, File file) throws IOException
	{
		File tmp = new File(file.getAbsolutePath() + "_tmp");
		// Written gzip-compressed, unlike the game's plain output for this call.
		func_74799_a(nbt, new FileOutputStream(tmp));
		if(file.exists() && !file.delete())
		{
			throw new IOException("Failed to delete " + file);
		}
		if(!tmp.renameTo(file))
		{
			throw new IOException("Failed to rename " + tmp);
		}
	}
}
