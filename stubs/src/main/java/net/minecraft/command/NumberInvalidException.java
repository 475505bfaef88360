// Stand-in for Minecraft 1.12.2 (not the real game): a command failure.
package net.minecraft.command;

public class NumberInvalidException extends CommandException
{
	public NumberInvalidException(String message, Object... replacements)
	{
		super(message, replacements);
	}
}
