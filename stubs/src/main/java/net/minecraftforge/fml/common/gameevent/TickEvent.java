// Stand-in for Forge 1.12.2 (not the real Forge): tick events of players, the client and rendering.
package net.minecraftforge.fml.common.gameevent;

import net.minecraftforge.fml.common.eventhandler.Event;

public class TickEvent extends Event
{
	public enum Type
	{
		PLAYER, CLIENT, RENDER;
	}

	public enum Phase
	{
		START, END;
	}

	public final Type type;
	public final Phase phase;

	public TickEvent(Type type, Phase phase)
	{
		this.type = type;
		this.phase = phase;
	}

	public static class ClientTickEvent extends TickEvent
	{
		public ClientTickEvent(Phase phase)
		{
			super(Type.CLIENT, phase);
		}
	}

	/**
	 * Unlike Forge's PlayerTickEvent, this one holds no player and no side.
	 */
	public static class PlayerTickEvent extends TickEvent
	{
		public PlayerTickEvent(Phase phase)
		{
			super(Type.PLAYER, phase);
		}
	}

	public static class RenderTickEvent extends TickEvent
	{
		public RenderTickEvent(Phase phase)
		{
			super(Type.RENDER, phase);
		}
	}
}
