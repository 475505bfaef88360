// Stand-in for Minecraft 1.12.2 (not the real game): a sprite; every sprite spans its whole texture (u and v from 0 to 1).
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite
{
	private final String iconName;

	public TextureAtlasSprite(String spriteName)
	{
		this.iconName = spriteName;
	}

	public String func_94215_i()
	{
		return this.iconName;
	}

	public float func_94209_e()
	{
		return 0.0F;
	}

	public float func_94212_f()
	{
		return 1.0F;
	}

	public float func_94206_g()
	{
		return 0.0F;
	}

	public float func_94210_h()
	{
		return 1.0F;
	}

	public float func_94214_a(double u)
	{
		return this.func_94209_e() + (this.func_94212_f() - this.func_94209_e()) * (float) u / 16.0F;
	}

	public float func_94207_b(double v)
	{
		return this.func_94206_g() + (this.func_94210_h() - this.func_94206_g()) * (float) v / 16.0F;
	}

	@Override
	public String toString()
	{
		return "TextureAtlasSprite{name='" + this.iconName + "'}";
	}
}
