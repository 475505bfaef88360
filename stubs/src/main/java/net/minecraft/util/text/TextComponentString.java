// Stand-in for Minecraft 1.12.2 (not the real game): a literal chat text.
package net.minecraft.util.text;

public class TextComponentString extends TextComponentBase
{
	private final String text;

	public TextComponentString(String text)
	{
		this.text = text;
	}

	@Override
	public String func_150261_e()
	{
		return this.text;
	}

	@Override
	public ITextComponent func_150259_f()
	{
		TextComponentString copy = new TextComponentString(this.text);
		copy.func_150255_a(this.func_150256_b().func_150232_l());
		for(ITextComponent c : this.func_150253_a())
		{
			copy.func_150257_a(c.func_150259_f());
		}
		return copy;
	}
}
