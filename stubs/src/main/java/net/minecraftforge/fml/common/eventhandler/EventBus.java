// Stand-in for Forge 1.12.2 (not the real Forge): dispatches events to @SubscribeEvent methods by the parameter's class (and generic type argument).
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EventBus
{
	private static final class Listener
	{
		final Object target;
		final Method method;
		final Class<?> eventType;
		final Type filter;
		final SubscribeEvent info;
		Object registeredFor;

		Listener(Object target, Method method, Class<?> eventType, Type filter)
		{
			this.target = target;
			this.method = method;
			this.eventType = eventType;
			this.filter = filter;
			this.info = method.getAnnotation(SubscribeEvent.class);
		}
	}

	private final List<Listener> listeners = new ArrayList<Listener>();

	/** An object registers its instance listeners, a Class its static ones. */
	public synchronized void register(Object target)
	{
		boolean isClass = target instanceof Class;
		Class<?> cls = isClass ? (Class<?>) target : target.getClass();
		for(Listener l : this.listeners)
		{
			if(l.target == target || l.registeredFor == target)
			{
				return;
			}
		}
		for(Method m : cls.getMethods())
		{
			if(!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != isClass)
			{
				continue;
			}
			Class<?>[] params = m.getParameterTypes();
			if(params.length != 1 || !Event.class.isAssignableFrom(params[0]))
			{
				throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but does not take exactly one Event");
			}
			Type filter = null;
			Type generic = m.getGenericParameterTypes()[0];
			if(GenericEvent.class.isAssignableFrom(params[0]) && generic instanceof ParameterizedType)
			{
				filter = ((ParameterizedType) generic).getActualTypeArguments()[0];
				if(filter instanceof ParameterizedType)
				{
					filter = ((ParameterizedType) filter).getRawType();
				}
			}
			m.setAccessible(true);
			Listener l = new Listener(isClass ? null : target, m, params[0], filter);
			l.registeredFor = target;
			this.listeners.add(l);
		}
	}

	/** Returns true if the event was canceled. */
	public boolean post(Event event)
	{
		List<Listener> matching = new ArrayList<Listener>();
		synchronized(this)
		{
			for(Listener l : this.listeners)
			{
				if(l.eventType.isInstance(event) && (l.filter == null || (event instanceof GenericEvent && l.filter.equals(((GenericEvent<?>) event).getGenericType()))))
				{
					matching.add(l);
				}
			}
		}
		// EventPriority in this stub has only NORMAL, unlike Forge's five levels, so this stable
		// sort keeps the listeners in registration order.
		matching.sort(Comparator.comparing(l -> l.info.priority()));
		for(Listener l : matching)
		{
			// Event in this stub has no setCanceled, unlike Forge's, so its own flag stays false,
			// and only a subclass that overrides isCanceled can make this skip listeners.
			if(event.isCanceled() && !l.info.receiveCanceled())
			{
				continue;
			}
			try
			{
				l.method.invoke(l.target, event);
			}
			catch(IllegalAccessException e)
			{
				throw new RuntimeException(e);
			}
			catch(InvocationTargetException e)
			{
				Throwable t = e.getCause();
				if(t instanceof RuntimeException)
				{
					throw (RuntimeException) t;
				}
				if(t instanceof Error)
				{
					throw (Error) t;
				}
				throw new RuntimeException(t);
			}
		}
		return event.isCanceled();
	}
}
