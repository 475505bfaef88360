// Stand-in for Minecraft 1.12.2 (not the real game): shared text component behaviour (siblings, style, plain and formatted text).
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class TextComponentBase implements ITextComponent
{
	protected List<ITextComponent> field_150264_a = new ArrayList<ITextComponent>();
	private Style style;

	@Override
	public ITextComponent func_150257_a(ITextComponent component)
	{
		// Siblings don't inherit this style here; the game makes it their parent style.
		this.field_150264_a.add(component);
		return this;
	}

	@Override
	public List<ITextComponent> func_150253_a()
	{
		return this.field_150264_a;
	}

	@Override
	public ITextComponent func_150255_a(Style style)
	{
		this.style = style;
		return this;
	}

	@Override
	public Style func_150256_b()
	{
		if(this.style == null)
		{
			this.style = new Style();
		}
		return this.style;
	}

	@Override
	public Iterator<ITextComponent> iterator()
	{
		List<ITextComponent> all = new ArrayList<ITextComponent>();
		all.add(this);
		for(ITextComponent c : this.field_150264_a)
		{
			for(ITextComponent d : c)
			{
				all.add(d);
			}
		}
		return all.iterator();
	}

	@Override
	public String func_150260_c()
	{
		StringBuilder sb = new StringBuilder();
		for(ITextComponent c : this)
		{
			sb.append(c.func_150261_e());
		}
		return sb.toString();
	}

	/** Each styled part carries its formatting codes and ends with a reset code. */
	@Override
	public String func_150254_d()
	{
		StringBuilder sb = new StringBuilder();
		for(ITextComponent c : this)
		{
			String text = c.func_150261_e();
			if(!text.isEmpty())
			{
				String codes = c.func_150256_b().func_150218_j();
				sb.append(codes).append(text);
				// Unstyled parts get no reset; the game resets after every non-empty part.
				if(!codes.isEmpty())
				{
					sb.append(TextFormatting.RESET);
				}
			}
		}
		return sb.toString();
	}

	@Override
	public String toString()
	{
		return this.func_150260_c();
	}
}
