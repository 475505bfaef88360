/*
 * Adapts a zone to a 24 by 32 size. It draws its outlines from other regions of the shared border
 * texture and moves interaction icons to suit the narrower width. Each outline method draws one
 * texture region at the zone's position, between the same pair of RenderHelper calls.
 */
package de.brineza.dueling.duel;

import de.brineza.dueling.client.EventHandlerClient;

import net.minecraft.client.renderer.RenderHelper;

public class ZoneClientSmall extends ZoneClient
{
    
    public ZoneClientSmall(int id, PlayZone zone, int posX, int posY, boolean controll)
    {
        super(id, zone, posX, posY, 24, 32, controll);
    }
    
    @Override
    public void renderOutlineSelected(GuiPlayField gui)
    {
        int x = 224;
        int y = 32;
        RenderHelper.func_74518_a();
        gui.drawTexture(ZoneClient.BORDER, posX, posY, x, y, sizeX, sizeY);
        RenderHelper.func_74519_b();
    }
    
    @Override
    public void renderOutlineSelectedEnemy(GuiPlayField gui)
    {
        int x = 224;
        int y = 96;
        RenderHelper.func_74518_a();
        gui.drawTexture(ZoneClient.BORDER, posX, posY, x, y, sizeX, sizeY);
        RenderHelper.func_74519_b();
    }
    
    @Override
    public void renderOutline(GuiPlayField gui)
    {
        int x = 128;
        int y = 0;
        
        // The texture column shifts by sizeX * c8 / 2 in integer arithmetic; for the width of 24
        // that is 12 * c8.
        x += sizeX * EventHandlerClient.c8/2;
        
        RenderHelper.func_74518_a();
        gui.drawTexture(ZoneClient.BORDER, posX, posY, x, y, sizeX, sizeY);
        RenderHelper.func_74519_b();
    }
    
    @Override
    public void renderOutlineHalf(GuiPlayField gui, int offY)
    {
        int x = 128;
        int y = 160;
        
        x += sizeX * EventHandlerClient.c8/2;
        
        RenderHelper.func_74518_a();
        // Only half the height is drawn, 16 pixels, shifted down by offY.
        gui.drawTexture(ZoneClient.BORDER, posX, posY + offY, x, y, sizeX, sizeY/2);
        RenderHelper.func_74519_b();
    }
    
    @Override
    public int getIconDrawPosX()
    {
        // Icons start 4 pixels left of the zone, because (24 - 32) / 2 = -4 is the shift that
        // centres something 32 pixels wide on this 24-pixel zone.
        return posX - 4;
    }
    
}
