// Stand-in for Minecraft 1.12.2 (not the real game): the chat lines shown on a client.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.text.ITextComponent;

public class GuiNewChat extends Gui
{
	private final List<ITextComponent> chatLines = new ArrayList<ITextComponent>();

	/**
	 * Keeps every line; the game drops all past 100.
	 */
	public void func_146227_a(ITextComponent chatComponent)
	{
		this.chatLines.add(chatComponent);
	}

	/** The lines shown, oldest first. */
	public List<ITextComponent> getChatLines()
	{
		return this.chatLines;
	}
}
