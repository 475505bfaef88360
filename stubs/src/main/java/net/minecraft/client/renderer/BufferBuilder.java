// Stand-in for Minecraft 1.12.2 (not the real game): collects vertices and draws nothing.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.vertex.VertexFormat;

/**
 * Stores no vertices, unlike Minecraft.
 */
public class BufferBuilder
{
	public void func_181668_a(int glMode, VertexFormat format) { }
	public BufferBuilder func_181662_b(double x, double y, double z) { return this; }
	public BufferBuilder func_187315_a(double u, double v) { return this; }
	public BufferBuilder func_181666_a(float r, float g, float b, float a) { return this; }
	public void func_181675_d() { }
}
