// Stand-in for Minecraft 1.12.2 (not the real game): something that can run commands and receive messages.
package net.minecraft.command;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;

public interface ICommandSender
{
	String func_70005_c_();

	default ITextComponent func_145748_c_()
	{
		return new TextComponentString(this.func_70005_c_());
	}

	default void func_145747_a(ITextComponent component)
	{
	}

	boolean func_70003_b(int permLevel, String commandName);
}
