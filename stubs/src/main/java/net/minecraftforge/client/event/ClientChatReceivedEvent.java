// Stand-in for Forge 1.12.2 (not the real Forge): a chat line arrived at the client.
package net.minecraftforge.client.event;

import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Neither cancelable nor given setMessage here, unlike Forge's event.
 */
public class ClientChatReceivedEvent extends Event
{
	private ITextComponent message;
	private final ChatType type;

	public ClientChatReceivedEvent(ChatType type, ITextComponent message)
	{
		this.type = type;
		this.message = message;
	}

	public ITextComponent getMessage()
	{
		return this.message;
	}

	public ChatType getType()
	{
		return this.type;
	}
}
