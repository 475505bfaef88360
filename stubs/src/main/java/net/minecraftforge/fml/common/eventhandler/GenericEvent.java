// Stand-in for Forge 1.12.2 (not the real Forge): an event dispatched by its generic type too.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Type;

public class GenericEvent<T> extends Event
{
	private final Class<T> type;

	public GenericEvent(Class<T> type)
	{
		this.type = type;
	}

	public Type getGenericType()
	{
		return this.type;
	}
}
