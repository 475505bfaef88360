// Stand-in for Forge 1.12.2 (not the real Forge): a named group of config properties.
package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ConfigCategory
{
	private final String name;
	private String comment = "";
	final Map<String, Property> properties = new TreeMap<String, Property>();

	public ConfigCategory(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return this.name;
	}

	public String getComment()
	{
		return this.comment;
	}

	public Property get(String key)
	{
		return this.properties.get(key);
	}

	public void put(String key, Property property)
	{
		this.properties.put(key, property);
	}

	public List<Property> getOrderedValues()
	{
		// Values come in key order from the TreeMap; this stub has no custom property order like
		// Forge's.
		return new ArrayList<Property>(this.properties.values());
	}

	public boolean hasChanged()
	{
		for(Property p : this.properties.values())
		{
			if(p.hasChanged())
			{
				return true;
			}
		}
		return false;
	}
}
