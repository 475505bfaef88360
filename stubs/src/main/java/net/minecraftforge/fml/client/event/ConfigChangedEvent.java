// Stand-in for Forge 1.12.2 (not the real Forge): a mod's config was changed on its config screen.
package net.minecraftforge.fml.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class ConfigChangedEvent extends Event
{
	private final String modID;
	private final String configID;
	private final boolean isWorldRunning;
	private final boolean requiresMcRestart;

	public ConfigChangedEvent(String modID, String configID, boolean isWorldRunning, boolean requiresMcRestart)
	{
		this.modID = modID;
		this.configID = configID;
		this.isWorldRunning = isWorldRunning;
		this.requiresMcRestart = requiresMcRestart;
	}

	public boolean isWorldRunning()
	{
		return this.isWorldRunning;
	}

	public static class OnConfigChangedEvent extends ConfigChangedEvent
	{
		public OnConfigChangedEvent(String modID, String configID, boolean isWorldRunning, boolean requiresMcRestart)
		{
			super(modID, configID, isWorldRunning, requiresMcRestart);
		}
	}
}
