// Stand-in for LWJGL 2 (not the real library): OpenGL calls draw nothing.
package org.lwjgl.opengl;

/**
 * Every method body here is empty, unlike LWJGL, which passes each call to OpenGL.
 */
public final class GL11
{
	public static final int GL_BLEND = 3042;
	public static final int GL_SRC_ALPHA = 770;
	public static final int GL_ONE_MINUS_SRC_ALPHA = 771;

	public static void glEnable(int cap) { }
	public static void glBlendFunc(int sfactor, int dfactor) { }
	public static void glColor3f(float r, float g, float b) { }
	public static void glColor4f(float r, float g, float b, float a) { }
	public static void glPushMatrix() { }
	public static void glPopMatrix() { }
	public static void glTranslatef(float x, float y, float z) { }
	public static void glScalef(float x, float y, float z) { }
	public static void glRotatef(float angle, float x, float y, float z) { }
}
