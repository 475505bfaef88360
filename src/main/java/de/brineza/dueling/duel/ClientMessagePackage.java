/*
 * Packs boxed values into a Netty buffer by type: two bytes always, plus an int and three bytes
 * for type 1; each package is written once.
 */
package de.brineza.dueling.duel;

import io.netty.buffer.ByteBuf;

public class ClientMessagePackage
{
	private Object[] bytesToSend = null;
	private byte type;
	
	public ClientMessagePackage(byte type, Object[] bytesToSend)
	{
		this.bytesToSend = bytesToSend;
		this.type = type;
	}
	
	public void writeToBuf(ByteBuf buf)
	{
		// Casts throw unless these slots hold Byte values (slot 2 an Integer).
		buf.writeByte(((Byte) this.bytesToSend[0]).byteValue());
		buf.writeByte(((Byte) this.bytesToSend[1]).byteValue());
		
		if(this.type == 1)
		{
			// Type 1 carries an extra int followed by three bytes
			buf.writeInt(((Integer) this.bytesToSend[2]).intValue());
			buf.writeByte(((Byte) this.bytesToSend[3]).byteValue());
			buf.writeByte(((Byte) this.bytesToSend[4]).byteValue());
			buf.writeByte(((Byte) this.bytesToSend[5]).byteValue());
		}
		
		// Cleared after writing, so a second call throws NullPointerException.
		this.type = 0;
		this.bytesToSend = null;
	}
	
	public Object[] getBytesToSend()
	{
		return this.bytesToSend;
	}
	
	public byte getType()
	{
		return this.type;
	}
}
