// Stand-in for Forge 1.12.2 (not the real Forge): base of all events; cancelable when marked @Cancelable.
package net.minecraftforge.fml.common.eventhandler;

public class Event
{
	public enum Result
	{
		DENY,
		DEFAULT,
		ALLOW
	}

	private boolean isCanceled = false;
	private Result result = Result.DEFAULT;

	public boolean isCancelable()
	{
		return this.getClass().isAnnotationPresent(Cancelable.class);
	}

	public boolean isCanceled()
	{
		return this.isCanceled;
	}

	public void setCanceled(boolean cancel)
	{
		if(!this.isCancelable())
		{
			throw new UnsupportedOperationException("Attempted to call Event#setCanceled() on a non-cancelable event of type: " + this.getClass().getCanonicalName());
		}
		this.isCanceled = cancel;
	}
}
