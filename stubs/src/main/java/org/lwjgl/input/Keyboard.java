// Stand-in for LWJGL 2 (not the real library): keyboard events queued by the stand-in's harness, read as the game reads them.
package org.lwjgl.input;

import java.util.ArrayDeque;
import java.util.Deque;

public class Keyboard
{
	public static final int KEY_NONE = 0;
	public static final int KEY_ESCAPE = 1;
	public static final int KEY_1 = 2;
	public static final int KEY_BACK = 14;
	public static final int KEY_TAB = 15;
	public static final int KEY_Q = 16;
	public static final int KEY_E = 18;
	public static final int KEY_RETURN = 28;
	public static final int KEY_LCONTROL = 29;
	public static final int KEY_LSHIFT = 42;
	public static final int KEY_RSHIFT = 54;
	public static final int KEY_NUMPADENTER = 156;
	public static final int KEY_HOME = 199;
	public static final int KEY_UP = 200;
	public static final int KEY_LEFT = 203;
	public static final int KEY_RIGHT = 205;
	public static final int KEY_END = 207;
	public static final int KEY_DOWN = 208;
	public static final int KEY_DELETE = 211;

	private static final Deque<Object[]> events = new ArrayDeque<Object[]>();
	private static Object[] event;
	private static final boolean[] down = new boolean[256];

	/** Queues one key event. */
	public static void addEvent(int key, char character, boolean pressed)
	{
		events.add(new Object[] {key, character, pressed});
	}

	/** Holds a key down (or releases it) for isKeyDown. */
	public static void setKeyDown(int key, boolean isDown)
	{
		down[key] = isDown;
	}

	public static boolean next()
	{
		event = events.poll();
		return event != null;
	}

	public static int getEventKey()
	{
		return (Integer) event[0];
	}

	public static char getEventCharacter()
	{
		return (Character) event[1];
	}

	public static boolean getEventKeyState()
	{
		return (Boolean) event[2];
	}

	public static boolean isKeyDown(int key)
	{
		return key >= 0 && key < down.length && down[key];
	}
}
