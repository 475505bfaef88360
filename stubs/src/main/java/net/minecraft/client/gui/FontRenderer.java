// Stand-in for Minecraft 1.12.2 (not the real game): a font with a fixed glyph width of 6 pixels and a height of 9; drawing draws nothing.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer
{
	public static final int GLYPH_WIDTH = 6;

	public int field_78288_b = 9;

	/** Formatting codes (section sign and one character) have no width. */
	public int func_78256_a(String text)
	{
		if(text == null)
		{
			return 0;
		}
		int width = 0;
		for(int i = 0; i < text.length(); i++)
		{
			if(text.charAt(i) == '\u00a7' && i + 1 < text.length())
			{
				i++;
			}
			else
			{
				width += GLYPH_WIDTH;
			}
		}
		return width;
	}

	public String func_78269_a(String text, int width)
	{
		return this.func_78262_a(text, width, false);
	}

	public String func_78262_a(String text, int width, boolean reverse)
	{
		StringBuilder sb = new StringBuilder();
		for(int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(reverse ? text.length() - 1 - i : i);
			if(this.func_78256_a(sb.toString() + c) > width)
			{
				break;
			}
			if(reverse)
			{
				sb.insert(0, c);
			}
			else
			{
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/** Wraps at spaces (and inside words longer than a line), and at line breaks. */
	public List<String> func_78271_c(String text, int wrapWidth)
	{
		List<String> lines = new ArrayList<String>();
		for(String paragraph : text.split("\n", -1))
		{
			StringBuilder line = new StringBuilder();
			for(String word : paragraph.split(" ", -1))
			{
				String candidate = line.length() == 0 ? word : line + " " + word;
				if(this.func_78256_a(candidate) <= wrapWidth)
				{
					line.setLength(0);
					line.append(candidate);
					continue;
				}
				if(line.length() > 0)
				{
					lines.add(line.toString());
					line.setLength(0);
				}
				while(this.func_78256_a(word) > wrapWidth)
				{
					String part = this.func_78269_a(word, wrapWidth);
					if(part.isEmpty())
					{
						part = word.substring(0, 1);
					}
					lines.add(part);
					word = word.substring(part.length());
				}
				line.append(word);
			}
			lines.add(line.toString());
		}
		return lines;
	}

	public int func_78276_b(String text, int x, int y, int color)
	{
		return x + this.func_78256_a(text);
	}

	public int func_175063_a(String text, float x, float y, int color)
	{
		return (int) x + this.func_78256_a(text) + 1;
	}

	public void func_78279_b(String text, int x, int y, int wrapWidth, int textColor)
	{
	}
}
