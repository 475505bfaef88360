package de.brineza.dueling.client.gui;

import de.brineza.dueling.Dueling;

import java.util.List;

import net.minecraft.client.gui.GuiScreen;

/**
 * Info screen (GUI 2): the mod's name and version and its contributors.
 */
public class GuiInfo extends GuiScreen
{
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_146276_q_();
		
		int y = 20;
		this.func_73732_a(this.field_146289_q, Dueling.NAME + " " + Dueling.VERSION, this.field_146294_l / 2, y, 0xFFFFFF);
		y += 20;
		this.func_73732_a(this.field_146289_q, "Contributors:", this.field_146294_l / 2, y, 0xFFFFFF);
		y += 12;
		
		// The names are joined and wrapped to the screen's width.
		List<String> lines = this.field_146289_q.func_78271_c(String.join(", ", Dueling.CONTRIBUTORS), this.field_146294_l - 40);
		for(String line : lines)
		{
			this.func_73732_a(this.field_146289_q, line, this.field_146294_l / 2, y, 0xAAAAAA);
			// Each wrapped line moves down by the font height, so any number of contributors
			// stacks downward.
			y += this.field_146289_q.field_78288_b;
		}
		
		// super runs last, so buttons and labels are drawn over the text.
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
}
