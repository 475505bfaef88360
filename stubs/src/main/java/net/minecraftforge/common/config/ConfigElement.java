// Stand-in for Forge 1.12.2 (not the real Forge): a config category or property as a config screen entry; setting a value sets the property.
package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.client.config.IConfigElement;

public class ConfigElement implements IConfigElement
{
	private final ConfigCategory category;
	private final Property prop;

	public ConfigElement(ConfigCategory category)
	{
		this.category = category;
		this.prop = null;
	}

	public ConfigElement(Property prop)
	{
		this.category = null;
		this.prop = prop;
	}

	@Override
	public boolean isProperty()
	{
		return this.prop != null;
	}

	@Override
	public String getName()
	{
		return this.isProperty() ? this.prop.getName() : this.category.getName();
	}

	@Override
	public List<IConfigElement> getChildElements()
	{
		// Only the category's own properties become children here; Forge's element also lists its
		// child categories.
		List<IConfigElement> children = new ArrayList<IConfigElement>();
		if(!this.isProperty())
		{
			for(Property p : this.category.getOrderedValues())
			{
				children.add(new ConfigElement(p));
			}
		}
		return children;
	}

	@Override
	public void set(Object value)
	{
		if(this.isProperty())
		{
			this.prop.set(String.valueOf(value));
		}
	}

	@Override
	public void setToDefault()
	{
		if(this.isProperty())
		{
			this.prop.setToDefault();
		}
	}
}
