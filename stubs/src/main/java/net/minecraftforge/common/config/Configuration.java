// Stand-in for Forge 1.12.2 (not the real Forge): a config file in a plain text form: "[category]" lines, "# comment" lines and "name=value" lines.
package net.minecraftforge.common.config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class Configuration
{
	private final File file;
	private final Map<String, ConfigCategory> categories = new TreeMap<String, ConfigCategory>();
	private boolean changed;

	public Configuration(File file)
	{
		this.file = file;
		this.load();
	}

	public void load()
	{
		this.categories.clear();
		if(this.file == null || !this.file.exists())
		{
			return;
		}
		// Reads only this stub's "[category]" and "name=value" lines; Forge's own files, with
		// typed lines such as "I:name=value" inside "category { }" blocks, are not understood
		// here.
		try(BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(this.file), StandardCharsets.UTF_8)))
		{
			ConfigCategory current = null;
			String line;
			while((line = in.readLine()) != null)
			{
				String t = line.trim();
				if(t.isEmpty() || t.startsWith("#"))
				{
					continue;
				}
				if(t.startsWith("[") && t.endsWith("]"))
				{
					current = this.getCategory(t.substring(1, t.length() - 1).trim());
				}
				else if(current != null && t.contains("="))
				{
					int i = t.indexOf('=');
					String key = t.substring(0, i).trim();
					// Each loaded value starts as a STRING property, and prop later rebuilds it
					// with the requested type; Forge instead takes the type from each line's
					// one-letter prefix.
					current.put(key, new Property(key, t.substring(i + 1), Property.Type.STRING));
				}
			}
		}
		catch(IOException e)
		{
			throw new RuntimeException("Error loading " + this.file, e);
		}
		this.changed = false;
	}

	public void save()
	{
		if(this.file == null)
		{
			return;
		}
		try
		{
			if(this.file.getParentFile() != null)
			{
				this.file.getParentFile().mkdirs();
			}
			try(PrintWriter out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(this.file), StandardCharsets.UTF_8)))
			{
				out.println("# Settings, written by the stand-in's Configuration");
				for(ConfigCategory cat : this.categories.values())
				{
					out.println();
					if(!cat.getComment().isEmpty())
					{
						out.println("# " + cat.getComment());
					}
					out.println("[" + cat.getName() + "]");
					for(Property p : cat.getOrderedValues())
					{
						for(String c : p.getComment().split("\n"))
						{
							if(!c.isEmpty())
							{
								out.println("# " + c);
							}
						}
						out.println("# default: " + p.getDefault() + (p.getMinValue() != null ? ", range: " + p.getMinValue() + " ~ " + p.getMaxValue() : ""));
						out.println(p.getName() + "=" + p.getString());
						p.resetChangedState();
					}
				}
			}
		}
		catch(IOException e)
		{
			throw new RuntimeException("Error saving " + this.file, e);
		}
		this.changed = false;
	}

	public boolean hasChanged()
	{
		if(this.changed)
		{
			return true;
		}
		for(ConfigCategory c : this.categories.values())
		{
			if(c.hasChanged())
			{
				return true;
			}
		}
		return false;
	}

	public Set<String> getCategoryNames()
	{
		return this.categories.keySet();
	}

	public ConfigCategory getCategory(String category)
	{
		ConfigCategory c = this.categories.get(category);
		if(c == null)
		{
			c = new ConfigCategory(category);
			this.categories.put(category, c);
			this.changed = true;
		}
		return c;
	}

	private Property prop(String category, String key, String defaultValue, String comment, Property.Type type)
	{
		ConfigCategory cat = this.getCategory(category);
		Property p = cat.get(key);
		if(p == null)
		{
			p = new Property(key, defaultValue, type);
			cat.put(key, p);
			this.changed = true;
		}
		else if(p.getType() != type)
		{
			Property typed = new Property(key, p.getString(), type);
			cat.put(key, typed);
			p = typed;
		}
		p.setDefaultValue(defaultValue);
		if(comment != null)
		{
			p.setComment(comment);
		}
		return p;
	}

	public Property get(String category, String key, String defaultValue, String comment)
	{
		return this.prop(category, key, defaultValue, comment, Property.Type.STRING);
	}

	public Property get(String category, String key, boolean defaultValue, String comment)
	{
		Property p = this.prop(category, key, Boolean.toString(defaultValue), comment, Property.Type.BOOLEAN);
		if(!p.isBooleanValue())
		{
			p.setToDefault();
		}
		return p;
	}

	public Property get(String category, String key, int defaultValue, String comment)
	{
		Property p = this.prop(category, key, Integer.toString(defaultValue), comment, Property.Type.INTEGER);
		if(!p.isIntValue())
		{
			p.setToDefault();
		}
		return p;
	}

	public boolean getBoolean(String name, String category, boolean defaultValue, String comment)
	{
		return this.get(category, name, defaultValue, comment).getBoolean(defaultValue);
	}

	public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment)
	{
		Property p = this.get(category, name, defaultValue, comment);
		p.setMinValue(minValue);
		p.setMaxValue(maxValue);
		int value = p.getInt(defaultValue);
		return value < minValue ? minValue : (value > maxValue ? maxValue : value);
	}

	public float getFloat(String name, String category, float defaultValue, float minValue, float maxValue, String comment)
	{
		Property p = this.prop(category, name, Float.toString(defaultValue), comment, Property.Type.DOUBLE);
		p.setMinValue((double) minValue);
		p.setMaxValue((double) maxValue);
		float value;
		try
		{
			value = Float.parseFloat(p.getString().trim());
		}
		catch(NumberFormatException e)
		{
			// Unlike Forge's getFloat, which logs the error and returns the default without
			// touching the property, this stub also writes the default back.
			p.setToDefault();
			value = defaultValue;
		}
		return Math.max(minValue, Math.min(maxValue, value));
	}

	public String getString(String name, String category, String defaultValue, String comment)
	{
		return this.get(category, name, defaultValue, comment).getString();
	}

	@Override
	public String toString()
	{
		return this.file == null ? "Configuration" : this.file.getAbsolutePath();
	}
}
