// Stand-in for Minecraft 1.12.2 (not the real game): a one-line text field: focus, typing, backspace/delete, cursor keys, max length.
package net.minecraft.client.gui;

/**
 * Has no selection, clipboard, Ctrl word keys, validator or scrolling, and draws nothing. The
 * visibility and color setters ignore their argument.
 */
public class GuiTextField extends Gui
{
	public int field_146209_f;
	public int field_146210_g;
	public int field_146218_h;
	public int field_146219_i;
	private String text = "";
	private int maxStringLength = 32;
	private boolean enableBackgroundDrawing = true;
	private boolean canLoseFocus = true;
	private boolean isFocused;
	private boolean isEnabled = true;
	private int cursorPosition;

	public GuiTextField(int componentId, FontRenderer fontrendererObj, int x, int y, int width, int height)
	{
		this.field_146209_f = x;
		this.field_146210_g = y;
		this.field_146218_h = width;
		this.field_146219_i = height;
	}

	public void func_146178_a()
	{
	}

	public void func_146180_a(String textIn)
	{
		this.text = textIn.length() > this.maxStringLength ? textIn.substring(0, this.maxStringLength) : textIn;
		this.cursorPosition = this.text.length();
	}

	public String func_146179_b()
	{
		return this.text;
	}

	public static boolean isAllowedCharacter(char c)
	{
		return c != 167 && c >= ' ' && c != 127;
	}

	public void func_146191_b(String textToWrite)
	{
		StringBuilder filtered = new StringBuilder();
		for(char c : textToWrite.toCharArray())
		{
			if(isAllowedCharacter(c))
			{
				filtered.append(c);
			}
		}
		int room = this.maxStringLength - this.text.length();
		String add = filtered.length() > room ? filtered.substring(0, Math.max(0, room)) : filtered.toString();
		this.text = this.text.substring(0, this.cursorPosition) + add + this.text.substring(this.cursorPosition);
		this.cursorPosition += add.length();
	}

	public boolean func_146201_a(char typedChar, int keyCode)
	{
		if(!this.isFocused)
		{
			return false;
		}
		switch(keyCode)
		{
			case 14:
				if(this.isEnabled && this.cursorPosition > 0)
				{
					this.text = this.text.substring(0, this.cursorPosition - 1) + this.text.substring(this.cursorPosition);
					this.cursorPosition--;
				}
				return true;
			case 211:
				if(this.isEnabled && this.cursorPosition < this.text.length())
				{
					this.text = this.text.substring(0, this.cursorPosition) + this.text.substring(this.cursorPosition + 1);
				}
				return true;
			case 199:
				this.cursorPosition = 0;
				return true;
			case 207:
				this.cursorPosition = this.text.length();
				return true;
			case 203:
				this.cursorPosition = Math.max(0, this.cursorPosition - 1);
				return true;
			case 205:
				this.cursorPosition = Math.min(this.text.length(), this.cursorPosition + 1);
				return true;
			default:
				if(isAllowedCharacter(typedChar))
				{
					if(this.isEnabled)
					{
						this.func_146191_b(Character.toString(typedChar));
					}
					return true;
				}
				return false;
		}
	}

	public boolean func_146192_a(int mouseX, int mouseY, int mouseButton)
	{
		boolean inside = mouseX >= this.field_146209_f && mouseX < this.field_146209_f + this.field_146218_h && mouseY >= this.field_146210_g && mouseY < this.field_146210_g + this.field_146219_i;
		if(this.canLoseFocus)
		{
			this.func_146195_b(inside);
		}
		if(this.isFocused && inside && mouseButton == 0)
		{
			// Unlike the game, this uses the fixed 6-pixel glyph width and no scroll offset. For
			// example, a click 17 pixels right of the left edge with the background on gives (17 -
			// 4) / 6 = 2.
			int column = (mouseX - this.field_146209_f - (this.enableBackgroundDrawing ? 4 : 0)) / FontRenderer.GLYPH_WIDTH;
			this.cursorPosition = Math.max(0, Math.min(this.text.length(), column));
			return true;
		}
		return false;
	}

	public void func_146194_f()
	{
	}

	public void func_146203_f(int length)
	{
		this.maxStringLength = length;
		if(this.text.length() > length)
		{
			this.text = this.text.substring(0, length);
			this.cursorPosition = Math.min(this.cursorPosition, length);
		}
	}

	public void func_146193_g(int color)
	{
	}

	public void func_146195_b(boolean isFocusedIn)
	{
		this.isFocused = isFocusedIn;
	}

	public boolean func_146206_l()
	{
		return this.isFocused;
	}

	public void func_146189_e(boolean isVisible)
	{
	}
}
