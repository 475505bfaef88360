// Stand-in for LWJGL 2 (not the real library): mouse events queued by the stand-in's harness, read as the game reads them.
package org.lwjgl.input;

import java.util.ArrayDeque;
import java.util.Deque;

public class Mouse
{
	private static final Deque<int[]> events = new ArrayDeque<int[]>();
	private static int[] event;

	/** Queues one event in display coordinates (y from the bottom); button -1 for a move. */
	public static void addEvent(int posX, int posY, int button, boolean pressed, int dWheel)
	{
		// Unlike LWJGL, nothing reads this wheel delta.
		events.add(new int[] {posX, posY, button, pressed ? 1 : 0, dWheel});
	}

	public static boolean next()
	{
		event = events.poll();
		return event != null;
	}

	public static int getEventX()
	{
		return event[0];
	}

	public static int getEventY()
	{
		return event[1];
	}

	public static int getEventButton()
	{
		return event[2];
	}

	public static boolean getEventButtonState()
	{
		return event[3] == 1;
	}
}
