// Stand-in for Minecraft 1.12.2 (not the real game): a translated chat text; only the stand-in's own keys have a text, any other key shows itself with its arguments.
package net.minecraft.util.text;

import java.util.HashMap;
import java.util.Map;

public class TextComponentTranslation extends TextComponentBase
{
	private static final Map<String, String> TEXTS = new HashMap<String, String>();

	static
	{
		TEXTS.put("chat.type.text", "<%s> %s");
		TEXTS.put("commands.generic.notFound", "There is no such command");
		TEXTS.put("commands.generic.permission", "This command is not open to you");
	}

	private final String key;
	private final Object[] formatArgs;

	public TextComponentTranslation(String key, Object... args)
	{
		this.key = key;
		this.formatArgs = args;
	}

	@Override
	public String func_150261_e()
	{
		Object[] plain = new Object[this.formatArgs.length];
		for(int i = 0; i < plain.length; i++)
		{
			plain[i] = this.formatArgs[i] instanceof ITextComponent ? ((ITextComponent) this.formatArgs[i]).func_150260_c() : this.formatArgs[i];
		}
		String pattern = TEXTS.get(this.key);
		if(pattern == null)
		{
			StringBuilder sb = new StringBuilder(this.key);
			for(Object o : plain)
			{
				sb.append(' ').append(o);
			}
			return sb.toString();
		}
		return String.format(pattern, plain);
	}

	@Override
	public ITextComponent func_150259_f()
	{
		// Component arguments are shared with the copy here; the game copies each of them too.
		TextComponentTranslation copy = new TextComponentTranslation(this.key, this.formatArgs.clone());
		copy.func_150255_a(this.func_150256_b().func_150232_l());
		for(ITextComponent c : this.func_150253_a())
		{
			copy.func_150257_a(c.func_150259_f());
		}
		return copy;
	}
}
