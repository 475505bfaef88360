// Stand-in for LWJGL 2 (not the real library): keyboard events queued by the stand-in's harness, read as the game reads them.
package org.lwjgl.input;

import java.util.ArrayDeque;
import java.util.Deque;

public class Keyboard
{
	public static final int KEY_ESCAPE = 1;

	private static final Deque<Object[]> events = new ArrayDeque<Object[]>();
	private static Object[] event;
	private static final boolean[] down = new boolean[256];

	/** Queues one key event. */
	public static void addEvent(int key, char character, boolean pressed)
	{
		events.add(new Object[] {key, character, pressed});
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
		// Always false here; nothing sets down, unlike LWJGL.
		return key >= 0 && key < down.length && down[key];
	}
}
