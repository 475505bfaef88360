package de.brineza.dueling.duel;

import net.minecraft.client.renderer.RenderHelper;

public class ZoneClientHalf extends ZoneClient
{
	public ZoneClientHalf(PlayZone zone, int posX, int posY)
	{
		super(zone, posX, posY, 24, 32);
	}
	
	/*
	 * renders the fancy coloured border
	 */
	@Override
	public void renderOutline(GuiPlayField gui)
	{
		int x = 128;
		int y = 0;
		
		// Texture frames sit side by side from u=128; frame n starts at 128 + sizeX * n, e.g.
		// frame 2 at 176.
		x += this.sizeX * this.usedBorder;
		
		RenderHelper.func_74518_a();// disable lighting
		gui.drawTexture(BORDER, this.posX, this.posY, x, y, this.sizeX, this.sizeY);
		RenderHelper.func_74519_b();// enable lighting
		
		if(gui.currentPartialTick >= 1.0F)// only advance once a full tick has passed
		{
			// advance the border
			borderCounter++;
			
			// The frame changes only once every 3 counted ticks.
			if(this.borderCounter >= 3)
			{
				this.borderCounter = 0;
				// Adding 5 mod 4 steps one frame forward, cycling 0, 1, 2, 3, 0.
				this.usedBorder = (this.usedBorder + 5) % 4;// sets the border to a new value based on it's old, considering the modulo
			}
		}
	}
}
