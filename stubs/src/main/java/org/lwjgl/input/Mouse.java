// Stand-in for LWJGL 2 (not the real library): mouse events queued by the stand-in's harness, read as the game reads them.
package org.lwjgl.input;

import java.util.ArrayDeque;
import java.util.Deque;

public class Mouse
{
	private static final Deque<int[]> events = new ArrayDeque<int[]>();
	private static int[] event;
	private static int x;
	private static int y;
	private static final boolean[] buttons = new boolean[3];

	/** Queues one event in display coordinates (y from the bottom); button -1 for a move. */
	public static void addEvent(int posX, int posY, int button, boolean pressed, int dWheel)
	{
		events.add(new int[] {posX, posY, button, pressed ? 1 : 0, dWheel});
	}

	public static boolean next()
	{
		event = events.poll();
		if(event == null)
		{
			return false;
		}
		x = event[0];
		y = event[1];
		if(event[2] >= 0 && event[2] < buttons.length)
		{
			buttons[event[2]] = event[3] == 1;
		}
		return true;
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
