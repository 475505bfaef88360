// Stand-in for Minecraft 1.12.2 (not the real game): finds a command by name or alias, checks permission, runs it; failures are told to the sender in red.
package net.minecraft.command;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;

public abstract class CommandHandler implements ICommandManager
{
	private final Map<String, ICommand> commandMap = new LinkedHashMap<String, ICommand>();

	protected abstract MinecraftServer func_184879_a();

	@Override
	public int func_71556_a(ICommandSender sender, String rawCommand)
	{
		rawCommand = rawCommand.trim();
		if(rawCommand.startsWith("/"))
		{
			rawCommand = rawCommand.substring(1);
		}
		String[] parts = rawCommand.split(" ");
		String name = parts[0];
		String[] args = Arrays.copyOfRange(parts, 1, parts.length);
		ICommand command = this.commandMap.get(name);
		if(command == null)
		{
			sender.func_145747_a(red(new TextComponentTranslation("commands.generic.notFound")));
			return 0;
		}
		if(!command.func_184882_a(this.func_184879_a(), sender))
		{
			sender.func_145747_a(red(new TextComponentTranslation("commands.generic.permission")));
			return 0;
		}
		try
		{
			command.func_184881_a(this.func_184879_a(), sender, args);
			return 1;
		}
		catch(CommandException e)
		{
			// Only the key is sent; the game also passes the exception's format arguments.
			sender.func_145747_a(red(new TextComponentTranslation(e.getMessage())));
		}
		return 0;
	}

	private static TextComponentTranslation red(TextComponentTranslation c)
	{
		c.func_150256_b().func_150238_a(TextFormatting.RED);
		return c;
	}

	public ICommand func_71560_a(ICommand command)
	{
		this.commandMap.put(command.func_71517_b(), command);
		for(String alias : command.func_71514_a())
		{
			// Here an alias never replaces an entry; the game lets it replace another command's
			// alias.
			if(!this.commandMap.containsKey(alias))
			{
				this.commandMap.put(alias, command);
			}
		}
		return command;
	}
}
