// Stand-in for Minecraft 1.12.2 (not the real game): chat formatting codes.
package net.minecraft.util.text;

public enum TextFormatting
{
	/**
	 * Minecraft defines many more codes; this stub has only these two.
	 */
	RED('c'), RESET('r');

	private final String code;

	TextFormatting(char c)
	{
		this.code = "\u00a7" + c;
	}

	@Override
	public String toString()
	{
		return this.code;
	}
}
