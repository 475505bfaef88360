// Stand-in for Forge 1.12.2 (not the real Forge): handles a received mod message; a returned message is sent back.
package net.minecraftforge.fml.common.network.simpleimpl;

public interface IMessageHandler<REQ extends IMessage, REPLY extends IMessage>
{
	REPLY onMessage(REQ message, MessageContext ctx);
}
