// Stand-in for Forge 1.12.2 (not the real Forge): an entry of a config screen: a category with children or a property with a value.
package net.minecraftforge.fml.client.config;

import java.util.List;

public interface IConfigElement
{
	boolean isProperty();

	String getName();

	List<IConfigElement> getChildElements();

	void set(Object value);

	void setToDefault();
}
