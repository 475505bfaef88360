// Stand-in for Minecraft 1.12.2 (not the real game): a command failed; the message is a translation key with arguments.
package net.minecraft.command;

public class CommandException extends Exception
{
	private final Object[] errorObjects;

	public CommandException(String message, Object... objects)
	{
		super(message);
		this.errorObjects = objects;
	}

	public Object[] func_74844_a()
	{
		return this.errorObjects;
	}
}
