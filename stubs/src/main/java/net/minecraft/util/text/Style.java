// Stand-in for Minecraft 1.12.2 (not the real game): the colour of a chat text.
package net.minecraft.util.text;

public class Style
{
	private TextFormatting color;

	public Style func_150238_a(TextFormatting color)
	{
		this.color = color;
		return this;
	}

	public String func_150218_j()
	{
		return this.color == null ? "" : this.color.toString();
	}

	public Style func_150232_l()
	{
		Style s = new Style();
		s.color = this.color;
		return s;
	}
}
