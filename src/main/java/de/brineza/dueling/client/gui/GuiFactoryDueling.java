/*
 * Gives the mods list a config screen with one entry per category of the mod's loaded
 * Configuration. When the screen closes, the file is written only if something was edited, and the
 * values are then always copied back into the mod's fields, so edits take effect without a
 * restart.
 */
package de.brineza.dueling.client.gui;

import de.brineza.dueling.Dueling;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.config.ConfigElement;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.client.IModGuiFactory;
import net.minecraftforge.fml.client.config.GuiConfig;
import net.minecraftforge.fml.client.config.IConfigElement;

/**
 * Config screen of the Mods list: every category of ydm.cfg. When it closes, the edited values are
 * saved and read again.
 */
public class GuiFactoryDueling implements IModGuiFactory
{
	@Override
	public void initialize(Minecraft minecraftInstance)
	{
	}
	
	@Override
	public boolean hasConfigGui()
	{
		return true;
	}
	
	@Override
	public GuiScreen createConfigGui(GuiScreen parentScreen)
	{
		Configuration config = Dueling.instance.configuration;
		List<IConfigElement> elements = new ArrayList<IConfigElement>();
		
		for(String name : config.getCategoryNames())
		{
			elements.add(new ConfigElement(config.getCategory(name)));
		}
		
		return new GuiConfig(parentScreen, elements, Dueling.MOD_ID, false, false, "ydm.cfg")
		{
			@Override
			public void func_146281_b()
			{
				super.func_146281_b();
				
				// hasChanged is false when nothing was edited, which skips writing the file.
				if(config.hasChanged())
				{
					config.save();
				}
				Dueling.proxy.loadConfigVars(config);
			}
		};
	}
	
	@Override
	public Set<RuntimeOptionCategoryElement> runtimeGuiCategories()
	{
		// Null means the mod offers no runtime option categories.
		return null;
	}
}
