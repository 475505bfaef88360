// Stand-in for Minecraft 1.12.2 (not the real game): colour and decorations of a chat text.
package net.minecraft.util.text;

public class Style
{
	private TextFormatting color;
	private Boolean bold;
	private Boolean italic;
	private Boolean underlined;

	public TextFormatting func_150215_a()
	{
		return this.color;
	}

	public Style func_150238_a(TextFormatting color)
	{
		this.color = color;
		return this;
	}

	public Style func_150227_a(Boolean bold)
	{
		this.bold = bold;
		return this;
	}

	public Style func_150217_b(Boolean italic)
	{
		this.italic = italic;
		return this;
	}

	public Style func_150228_d(Boolean underlined)
	{
		this.underlined = underlined;
		return this;
	}

	public boolean func_150229_g()
	{
		return this.color == null && this.bold == null && this.italic == null && this.underlined == null;
	}

	public String func_150218_j()
	{
		StringBuilder sb = new StringBuilder();
		if(this.color != null)
		{
			sb.append(this.color);
		}
		if(Boolean.TRUE.equals(this.bold))
		{
			sb.append(TextFormatting.BOLD);
		}
		if(Boolean.TRUE.equals(this.italic))
		{
			sb.append(TextFormatting.ITALIC);
		}
		if(Boolean.TRUE.equals(this.underlined))
		{
			sb.append(TextFormatting.UNDERLINE);
		}
		return sb.toString();
	}

	public Style func_150232_l()
	{
		Style s = new Style();
		s.color = this.color;
		s.bold = this.bold;
		s.italic = this.italic;
		s.underlined = this.underlined;
		return s;
	}
}
