package de.brineza.dueling.duel;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Growable bytes with separate read and write positions; the payload of the duel and binder
 * messages. Ints are big-endian, booleans one byte (1 or 0), strings an int length then UTF-8.
 */
public class Buffer
{
	private byte[] data;
	private int writer;
	private int reader;
	
	public Buffer()
	{
		// Starts at 64 bytes and doubles when full: the 65th byte grows it to 128.
		this.data = new byte[64];
	}
	
	public void put(byte b)
	{
		if(this.writer == this.data.length)
		{
			this.data = Arrays.copyOf(this.data, this.data.length * 2);
		}
		this.data[this.writer++] = b;
	}
	
	public void put(byte[] bytes)
	{
		for(byte b : bytes)
		{
			this.put(b);
		}
	}
	
	public byte get()
	{
		// Reading past what was written throws, instead of returning old bytes of the array.
		if(this.reader >= this.writer)
		{
			throw new IndexOutOfBoundsException("Buffer has no bytes left");
		}
		return this.data[this.reader++];
	}
	
	public void putInt(int i)
	{
		this.put((byte)(i >> 24));
		this.put((byte)(i >> 16));
		this.put((byte)(i >> 8));
		this.put((byte)i);
	}
	
	public int getInt()
	{
		// Java evaluates the four reads left to right, so the bytes come back in the order putInt
		// wrote them.
		return ((this.get() & 0xFF) << 24) | ((this.get() & 0xFF) << 16) | ((this.get() & 0xFF) << 8) | (this.get() & 0xFF);
	}
	
	public void putBoolean(boolean b)
	{
		this.put(b ? (byte)1 : (byte)0);
	}
	
	public boolean getBoolean()
	{
		// Any byte other than 1 reads as false.
		return this.get() == 1;
	}
	
	public void putString(String s)
	{
		byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
		this.putInt(bytes.length);
		this.put(bytes);
	}
	
	public String getString()
	{
		// A negative length throws at the array. A length past the written bytes throws from get.
		byte[] bytes = new byte[this.getInt()];
		for(int i = 0; i < bytes.length; ++i)
		{
			bytes[i] = this.get();
		}
		return new String(bytes, StandardCharsets.UTF_8);
	}
	
	public boolean hasRemaining()
	{
		return this.reader < this.writer;
	}
	
	public void resetReader()
	{
		this.reader = 0;
	}
	
	/**
	 * Same bytes and the same read position; the copy grows on its own.
	 */
	public Buffer copy()
	{
		Buffer buffer = new Buffer();
		// The copy gets its own array, so later writes to one do not show in the other.
		buffer.data = Arrays.copyOf(this.data, this.data.length);
		buffer.writer = this.writer;
		buffer.reader = this.reader;
		return buffer;
	}
	
	/**
	 * Every byte written so far, whatever has been read.
	 */
	public byte[] toArray()
	{
		return Arrays.copyOf(this.data, this.writer);
	}
}
