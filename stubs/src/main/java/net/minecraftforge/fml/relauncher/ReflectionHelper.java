// Stand-in for Forge 1.12.2 (not the real Forge): reads and writes private fields by any of their names.
package net.minecraftforge.fml.relauncher;

import java.lang.reflect.Field;

public class ReflectionHelper
{
	public static class UnableToFindFieldException extends RuntimeException
	{
		public UnableToFindFieldException(String[] fieldNames, Exception e)
		{
			super(String.join(",", fieldNames), e);
		}
	}

	public static class UnableToAccessFieldException extends RuntimeException
	{
		public UnableToAccessFieldException(String[] fieldNames, Exception e)
		{
			super(String.join(",", fieldNames), e);
		}
	}

	public static Field findField(Class<?> clazz, String... fieldNames)
	{
		Exception failed = null;
		for(String name : fieldNames)
		{
			try
			{
				Field f = clazz.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			}
			catch(Exception e)
			{
				failed = e;
			}
		}
		throw new UnableToFindFieldException(fieldNames, failed);
	}

	@SuppressWarnings("unchecked")
	public static <T, E> T getPrivateValue(Class<? super E> classToAccess, E instance, String... fieldNames)
	{
		try
		{
			// A missing field escapes as UnableToFindFieldException, while Forge catches every
			// exception here and wraps it in UnableToAccessFieldException.
			return (T) findField(classToAccess, fieldNames).get(instance);
		}
		catch(IllegalAccessException e)
		{
			throw new UnableToAccessFieldException(fieldNames, e);
		}
	}
}
