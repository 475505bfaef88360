// Stand-in for Forge 1.12.2 (not the real Forge): an entry of a config screen: a category with children or a property with a value.
package net.minecraftforge.fml.client.config;

import java.util.List;

public interface IConfigElement
{
	boolean isProperty();

	String getName();

	String getQualifiedName();

	String getLanguageKey();

	String getComment();

	List<IConfigElement> getChildElements();

	Object get();

	void set(Object value);

	Object getDefault();

	boolean isDefault();

	void setToDefault();

	boolean requiresWorldRestart();

	boolean requiresMcRestart();
}
