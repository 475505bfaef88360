// Stand-in for Minecraft 1.12.2 (not the real game): the in-game overlay (its chat).
package net.minecraft.client.gui;

public class GuiIngame extends Gui
{
	private final GuiNewChat persistantChatGUI = new GuiNewChat();

	public GuiNewChat func_146158_b()
	{
		return this.persistantChatGUI;
	}
}
