// Stand-in for Forge 1.12.2 (not the real Forge): one config value with its default, comment and range.
package net.minecraftforge.common.config;

public class Property
{
	public enum Type
	{
		STRING, INTEGER, BOOLEAN, DOUBLE;
	}

	private final String name;
	private final Type type;
	private String value;
	private String defaultValue;
	private String comment = "";
	private String minValue;
	private String maxValue;
	private boolean changed;

	public Property(String name, String value, Type type)
	{
		this.name = name;
		this.value = value;
		this.defaultValue = value;
		this.type = type;
	}

	public String getName()
	{
		return this.name;
	}

	public Type getType()
	{
		return this.type;
	}

	public String getString()
	{
		return this.value;
	}

	public int getInt(int defaultValue)
	{
		try
		{
			return Integer.parseInt(this.value.trim());
		}
		catch(NumberFormatException e)
		{
			return defaultValue;
		}
	}

	public boolean isIntValue()
	{
		try
		{
			Integer.parseInt(this.value.trim());
			return true;
		}
		catch(NumberFormatException e)
		{
			return false;
		}
	}

	public boolean getBoolean(boolean defaultValue)
	{
		return this.isBooleanValue() ? Boolean.parseBoolean(this.value.trim()) : defaultValue;
	}

	public boolean isBooleanValue()
	{
		return "true".equalsIgnoreCase(this.value.trim()) || "false".equalsIgnoreCase(this.value.trim());
	}

	public Property set(String value)
	{
		// Setting the same text leaves the changed flag off here, whereas Forge's Property marks
		// itself changed on every set.
		if(!value.equals(this.value))
		{
			this.value = value;
			this.changed = true;
		}
		return this;
	}

	public String getDefault()
	{
		return this.defaultValue;
	}

	public Property setDefaultValue(String defaultValue)
	{
		this.defaultValue = defaultValue;
		return this;
	}

	public Property setToDefault()
	{
		return this.set(this.defaultValue);
	}

	public String getComment()
	{
		return this.comment;
	}

	public Property setComment(String comment)
	{
		this.comment = comment == null ? "" : comment;
		return this;
	}

	public Property setMinValue(int min)
	{
		this.minValue = Integer.toString(min);
		return this;
	}

	public Property setMaxValue(int max)
	{
		this.maxValue = Integer.toString(max);
		return this;
	}

	public Property setMinValue(double min)
	{
		this.minValue = Double.toString(min);
		return this;
	}

	public Property setMaxValue(double max)
	{
		this.maxValue = Double.toString(max);
		return this;
	}

	public String getMinValue()
	{
		return this.minValue;
	}

	public String getMaxValue()
	{
		return this.maxValue;
	}

	public boolean hasChanged()
	{
		return this.changed;
	}

	void resetChangedState()
	{
		this.changed = false;
	}
}
