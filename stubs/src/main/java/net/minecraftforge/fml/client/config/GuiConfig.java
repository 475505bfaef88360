// Stand-in for Forge 1.12.2 (not the real Forge): a config screen over config elements: Done (button 2000) returns to the parent screen; Defaults (2001) resets every value.
package net.minecraftforge.fml.client.config;

import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

public class GuiConfig extends GuiScreen
{
	public final GuiScreen parentScreen;
	public final List<IConfigElement> configElements;

	public GuiConfig(GuiScreen parentScreen, List<IConfigElement> configElements, String modID, boolean allRequireWorldRestart, boolean allRequireMcRestart, String title)
	{
		this.parentScreen = parentScreen;
		this.configElements = configElements;
	}

	@Override
	public void func_73866_w_()
	{
		this.field_146292_n.add(new GuiButton(2000, this.field_146294_l / 2 - 154, this.field_146295_m - 29, 150, 20, "Done"));
		this.field_146292_n.add(new GuiButton(2001, this.field_146294_l / 2 + 4, this.field_146295_m - 29, 150, 20, "Defaults"));
	}

	@Override
	protected void func_146284_a(GuiButton button)
	{
		if(button.field_146127_k == 2000)
		{
			// Done only switches back to the parent screen here; Forge's GuiConfig first saves the
			// entries and posts a config-changed event.
			this.field_146297_k.func_147108_a(this.parentScreen);
		}
		else if(button.field_146127_k == 2001)
		{
			for(IConfigElement category : this.configElements)
			{
				category.setToDefault();
				for(IConfigElement child : category.getChildElements())
				{
					child.setToDefault();
				}
			}
		}
	}
}
