// Stand-in for Forge 1.12.2 (not the real Forge): base of all events.
package net.minecraftforge.fml.common.eventhandler;

public class Event
{
	/**
	 * Nothing here ever sets this, so isCanceled is always false in this stub; Forge's Event has
	 * setCanceled for cancelable events.
	 */
	private boolean isCanceled = false;

	public boolean isCanceled()
	{
		return this.isCanceled;
	}
}
