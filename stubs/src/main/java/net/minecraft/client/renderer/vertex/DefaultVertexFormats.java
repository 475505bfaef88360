// Stand-in for Minecraft 1.12.2 (not the real game): the vertex layouts.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats
{
	public static final VertexFormat field_181706_f = new VertexFormat("POSITION_COLOR");
	public static final VertexFormat field_181707_g = new VertexFormat("POSITION_TEX");
}
