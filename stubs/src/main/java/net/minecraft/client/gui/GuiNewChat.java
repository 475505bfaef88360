// Stand-in for Minecraft 1.12.2 (not the real game): the chat lines shown on a client.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.text.ITextComponent;

public class GuiNewChat extends Gui
{
	private final List<String> sentMessages = new ArrayList<String>();
	private final List<ITextComponent> chatLines = new ArrayList<ITextComponent>();

	public void func_146227_a(ITextComponent chatComponent)
	{
		this.chatLines.add(chatComponent);
	}

	public void func_146231_a(boolean clearSent)
	{
		this.chatLines.clear();
		if(clearSent)
		{
			this.sentMessages.clear();
		}
	}

	public List<String> func_146238_c()
	{
		return this.sentMessages;
	}

	public void func_146239_a(String message)
	{
		if(this.sentMessages.isEmpty() || !this.sentMessages.get(this.sentMessages.size() - 1).equals(message))
		{
			this.sentMessages.add(message);
		}
	}

	/** The lines shown, oldest first. */
	public List<ITextComponent> getChatLines()
	{
		return this.chatLines;
	}
}
