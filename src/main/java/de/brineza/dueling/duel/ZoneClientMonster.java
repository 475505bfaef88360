/*
 * Handles what a picked card may do with a 32 by 32 zone that is split into four clickable
 * quarters. renderInteractionWithZone looks at the card, the selected source zone, token mode and
 * whether this zone is empty. It draws the matching icons and returns a code made of a
 * branch-specific base plus the helper's result, or 0 to refuse. doHandleInteractionWithZone turns
 * such a code into a GUI request: a zone move with a chosen card state, a token creation, or
 * another interaction. Quarter hit-testing, highlighting and outlines are all derived from posX,
 * posY, sizeX and sizeY, so they stay aligned with each other.
 */
package de.brineza.dueling.duel;

import de.brineza.dueling.client.EventHandlerClient;

import net.minecraft.client.renderer.RenderHelper;

public class ZoneClientMonster extends ZoneClient
{
    
    public ZoneClientMonster(int id, PlayZone zone, int posX, int posY, boolean controll)
    {
        super(id, zone, posX, posY, 32, 32, controll);
    }
    
    @Override
    public boolean openWindowOnClick()
    {
        return zone.cards.size() > 1;
    }
    
    @Override
    public boolean selectTopCardOnClick()
    {
        return true;
    }
    
    /**
     * 
     * @param gui
     * @param mouseX
     * @param mouseY
     * @return 0 = Mouse not over, 1 = Top left, 2 = Top right, 3 = Bottom left, 4 = Bottom right
     */
    public int isMouseOverQuarter(GuiPlayField gui, int mouseX, int mouseY)
    {
        // Outside the zone the result is 0, and callers treat 0 as no quarter chosen.
        if(!isMouseOver(gui, mouseX, mouseY))
        {
            return 0;
        }
        
        int middleX = posX + sizeX/2;
        int middleY = posY + sizeY/2;
        
        // The base is 1; the right half adds 1 and the bottom half adds 2, and points on a midline
        // count as right or bottom. Example: a 32 by 32 zone at (100, 50) has its middle at (116,
        // 66), so mouse (120, 60) gives 1 + 1 + 0 = 2, the top right.
        return 1 + (mouseX >= middleX ? 1 : 0) + (mouseY >= middleY ? 2 : 0);
    }
    
    public void renderOutlineQuarter(GuiPlayField gui, int offX, int offY)
    {
        renderOutline32Quarter(gui, posX + offX, posY + offY);
    }
    
    /**
     * The posX and posY parameters hide the fields, so the outline lands at the caller's
     * coordinates while sizeX and sizeY still come from the zone; it covers one quarter, half the
     * zone in each direction.
     */
    public void renderOutline32Quarter(GuiPlayField gui, int posX, int posY)
    {
        int x = 224;
        int y = 128;
        
        // The texture row shifts by sizeY * c8 / 2 / 2, evaluated left to right in integer
        // arithmetic; with sizeY 32 that is 8 * c8 pixels.
        y += sizeY * EventHandlerClient.c8/2/2;
        
        // The texture draw sits between this RenderHelper call and the one after it; keep the two
        // paired when editing.
        RenderHelper.func_74518_a();
        gui.drawTexture(ZoneClient.BORDER, posX, posY, x, y, sizeX/2, sizeY/2);
        RenderHelper.func_74519_b();
    }
    
    /**
     * 
     * @param gui
     * @param mouseX
     * @param mouseY
     * @param icon1X from tl corner
     * @param icon1Y
     * @param icon1Width
     * @param icon1Height
     * @param icon2X from tr corner
     * @param icon2Y
     * @param icon2Width
     * @param icon2Height
     * @param icon3X fron bl corner
     * @param icon3Y
     * @param icon3Width
     * @param icon3Height
     * @param icon4X from br corner
     * @param icon4Y
     * @param icon4Width
     * @param icon4Height
     * @return 0 for no selection, 1-4 for selection
     */
    public int renderInteractions(GuiPlayField gui, int mouseX, int mouseY, int icon1X, int icon1Y, int icon1Width, int icon1Height, int icon2X, int icon2Y, int icon2Width, int icon2Height, int icon3X, int icon3Y, int icon3Width, int icon3Height, int icon4X, int icon4Y, int icon4Width, int icon4Height)
    {
        // The hovered quarter is computed once and serves two purposes: it picks the quarter that
        // gets a highlight rectangle, and it is the return value, 0 to 4.
        int index = isMouseOverQuarter(gui, mouseX, mouseY);
        
        // Icon columns start at getIconDrawPosX, which subclasses can shift, while rows start at
        // posY; the second column and row begin half the zone further on.
        int posX1 = getIconDrawPosX();
        int posY1 = posY;
        int posX2 = posX1 + sizeX/2;
        int posY2 = posY1 + sizeY/2;
        
        // In each quarter the highlight is drawn first, then the icon, then the outline, so the
        // icon covers the highlight and the outline covers both. Changing this order changes what
        // is visible.
        if(index == 1)
        {
            renderRectangleQuarter(gui, 1);
        }
        drawIcon(gui, posX1, posY1, icon1X, icon1Y, icon1Width, icon1Height);
        renderOutlineQuarter(gui, 0, 0);
        if(index == 2)
        {
            renderRectangleQuarter(gui, 2);
        }
        drawIcon(gui, posX2, posY1, icon2X, icon2Y, icon2Width, icon2Height);
        renderOutlineQuarter(gui, sizeX/2, 0);
        if(index == 3)
        {
            renderRectangleQuarter(gui, 3);
        }
        drawIcon(gui, posX1, posY2, icon3X, icon3Y, icon3Width, icon3Height);
        renderOutlineQuarter(gui, 0, sizeY/2);
        if(index == 4)
        {
            renderRectangleQuarter(gui, 4);
        }
        drawIcon(gui, posX2, posY2, icon4X, icon4Y, icon4Width, icon4Height);
        renderOutlineQuarter(gui, sizeX/2, sizeY/2);
        
        return index;
    }
    
    /**
     * Quarter numbers follow isMouseOverQuarter: even quarters are in the right column, and 3 and
     * 4 are in the bottom row. The rectangle is inset 1 pixel and is 2 pixels smaller; for quarter
     * 4 of a 32 by 32 zone at (100, 50) it starts at (117, 67) with size 14 by 14.
     */
    public void renderRectangleQuarter(GuiPlayField gui, int quarter)
    {
        int sizeX = this.sizeX/2;
        int sizeY = this.sizeY/2;
        
        gui.drawRectangle(posX + 1 + (quarter % 2 == 0 ? sizeX : 0), posY + 1 + (quarter > 2 ? sizeY : 0), sizeX - 2, sizeY - 2);
    }
    
    /**
     * Returns 0 to refuse; otherwise the branch base keeps each branch's codes apart. The bases
     * are 0, 3 and 6 for moves within this zone, 9 and 11 for a same-team monster source, 27 for
     * an opposing occupied target, 17 for the hand, 24 for other sources and 32 for token
     * placement.
     */
    @Override
    public int renderInteractionWithZone(GuiPlayField gui, int mouseX, int mouseY, PlayCard card, ZoneClient selectedZone)
    {
        if(card == null)
        {
            return 0;
        }
        
        // A spell whose property is "Field" is only usable here to place a token, in token mode
        // and when it is not itself a token. Codes 33 and 34 (32 plus 1 or 2) reach createToken
        // with true or false.
        if(card.getCard().isSpell() && card.getCard().getProperty().equals("Field"))
        {
            if(gui.tokenMode && !card.isToken())
            {
                return 32 + renderInteractions(gui, mouseX, mouseY, 64+0, 192, 64, 32, 64+0, 224, 64, 32);
            }
            else
            {
                return 0;
            }
        }
        
        // With a monster-zone source and this same zone as target, the card changes state in
        // place, and the icon pair depends on whether it is straight, face-up or neither.
        if(gui.isMonster(selectedZone))
        {
            if(selectedZone.zone.getId() == zone.getId())
            {
                if(card.getState().isStraight())
                {
                    return renderInteractions(gui, mouseX, mouseY, 64+0, 32, 64, 32, 64, 64, 64, 32);
                }
                else if(card.getState().isFaceUp())
                {
                    return 3 + renderInteractions(gui, mouseX, mouseY, 64+0, 0, 64, 32, 64, 64, 64, 32);
                }
                else
                {
                    return 6 + renderInteractions(gui, mouseX, mouseY, 64+0, 0, 64, 32, 64, 32, 64, 32);
                }
            }
            
            // A same-team monster source may go into an empty target, or place a token in token
            // mode; an occupied target offers a pair at base 11.
            if(isSameTeam(gui, selectedZone))
            {
                if(zone.isEmpty())
                {
                	if(gui.tokenMode && !card.isToken())
                	{
                		return 32 + renderInteractions(gui, mouseX, mouseY, 64+0, 192, 64, 32, 64+0, 224, 64, 32);
                	}
                	
                    return 9 + renderInteraction(gui, mouseX, mouseY, 192, 192, 64, 64);
                }
                else
                {
                    return 11 + renderInteractions(gui, mouseX, mouseY, 64+0-64, 92, 64, 32, 64-64, 128, 64, 32);
                }
            }
            else
            {
                // For an opposing source, an empty target behaves as for the same team, while an
                // occupied one shows a single option at base 27; case 28 of the handler, 27 plus
                // 1, sends other interaction 4.
                if(zone.isEmpty())
                {
                	if(gui.tokenMode && !card.isToken())
                	{
                		return 32 + renderInteractions(gui, mouseX, mouseY, 64+0, 192, 64, 32, 64+0, 224, 64, 32);
                	}
                	
                    return 9 + renderInteraction(gui, mouseX, mouseY, 192, 192, 64, 64);
                }
                else
                {
                    return 27 + renderInteraction(gui, mouseX, mouseY, 192, 64*2, 64, 64);
                }
            }
        }
        
        // From here on the source is not a monster zone. From the hand, the four-icon overload
        // returns 0 to 4, so codes run from 17 to 21. Example: the top-right quarter gives 19,
        // which the handler sends as STRAIGHT_UP, while 17 (no quarter) matches no case.
        if(zone.isEmpty())
        {
            if(gui.isHand(selectedZone))
            {
                return 17 + renderInteractions(gui, mouseX, mouseY, 16*9, 16*0, 32, 32, 5*16, 16*6, 32, 32, 16*9, 16*4, 32, 32, 16*9, 16*6, 32, 32);
            }
            else if(gui.isDeck(selectedZone) && (gui.viewZone == null || gui.viewZone.zone.getId() != selectedZone.zone.getId()))
            {
                // cards can only be taken from the deck while it is being viewed
                return 0;
            }
            else if(gui.isST(selectedZone) || gui.isPendulum(selectedZone))
            {
            	// An ST or pendulum source may place a token in token mode; otherwise it gets the
            	// base-24 pair.
            	if(gui.tokenMode && !card.isToken())
            	{
            		return 32 + renderInteractions(gui, mouseX, mouseY, 64+0, 192, 64, 32, 64+0, 224, 64, 32);
            	}
            	
                return 24 + renderInteractions(gui, mouseX, mouseY, 64, 96, 64, 32, 64*2, 96, 64, 32);
            }
            else
            {
                // Any other source with an empty target, including a deck that is currently the
                // viewed zone, gets the same base-24 pair.
                return 24 + renderInteractions(gui, mouseX, mouseY, 64, 96, 64, 32, 64*2, 96, 64, 32);
            }
        }
        else
        {
            // An occupied target only accepts cards from the extra deck, banished or graveyard
            // zones.
            if(gui.isExtraDeck(selectedZone) || gui.isBanished(selectedZone) || gui.isGraveyard(selectedZone))
            {
                return 24 + renderInteractions(gui, mouseX, mouseY, 64, 96, 64, 32, 64*2, 96, 64, 32);
            }
        }
        
        return 0;
    }
    
    @Override
    public void doHandleInteractionWithZone(GuiPlayField gui, int mouseButton, int code, PlayCard card, ZoneClient zone)
    {
        // The parameter zone hides the field, so zone.zone is the source and this.zone the target
        // of every request. Codes not listed, such as 0 or a bare base like 17, do nothing.
        switch(code)
        {
            case 1:
                gui.sendZoneInteraction(card.getId(), zone.zone.getId(), this.zone.getId(), EnumCardState.SIDE_UP.getID());
                break;
            case 2:
                gui.sendZoneInteraction(card.getId(), zone.zone.getId(), this.zone.getId(), EnumCardState.SIDE_DOWN.getID());
                break;
            case 4:
                gui.sendZoneInteraction(card.getId(), zone.zone.getId(), this.zone.getId(), EnumCardState.STRAIGHT_UP.getID());
                break;
            case 8:
                gui.sendZoneInteraction(card.getId(), zone.zone.getId(), this.zone.getId(), EnumCardState.SIDE_UP.getID());
                break;
            case 10:
                // Codes 10, 12 and 23 keep the card's current state instead of forcing one.
                gui.sendZoneInteraction(card.getId(), zone.zone.getId(), this.zone.getId(), card.getState().getID());
                break;
            case 12:
                gui.sendZoneInteraction(card.getId(), zone.zone.getId(), this.zone.getId(), card.getState().getID());
                break;
            case 13:
                // Code 13 also passes this zone's card count as it is at the time of the call.
                gui.sendZoneInteraction(card.getId(), zone.zone.getId(), this.zone.getId(), card.getState().getID(), this.zone.cards.size());
                break;
            case 15:
                gui.sendZoneInteraction(card.getId(), zone.zone.getId(), this.zone.getId(), EnumCardState.STRAIGHT_UP.getID());
                break;
            case 16:
                gui.sendZoneInteraction(card.getId(), zone.zone.getId(), this.zone.getId(), EnumCardState.SIDE_UP.getID());
                break;
            case 18:
                gui.sendZoneInteraction(card.getId(), zone.zone.getId(), this.zone.getId(), EnumCardState.STRAIGHT_UP.getID());
                break;
            case 21:
                gui.sendZoneInteraction(card.getId(), zone.zone.getId(), this.zone.getId(), EnumCardState.SIDE_UP.getID());
                break;
            case 23:
                gui.sendZoneInteraction(card.getId(), zone.zone.getId(), this.zone.getId(), card.getState().getID());
                break;
            case 26:
                gui.sendZoneInteraction(card.getId(), zone.zone.getId(), this.zone.getId(), EnumCardState.SIDE_UP.getID());
                break;
            case 33:
            	// The token cases differ only in the last createToken argument, true for 33 and
            	// false for 34; both then post the same chat line.
            	gui.createToken(card.getId(), zone.zone.getId(), this.zone.getId(), true);
            	gui.sendChat(" §lsummoned a Token!");
                break;
            case 34:
            	gui.createToken(card.getId(), zone.zone.getId(), this.zone.getId(), false);
            	gui.sendChat(" §lsummoned a Token!");
                break;
            case 5:
                gui.sendZoneInteraction(card.getId(), zone.zone.getId(), this.zone.getId(), EnumCardState.SIDE_DOWN.getID());
                break;
            case 7:
            case 19:
                gui.sendZoneInteraction(card.getId(), zone.zone.getId(), this.zone.getId(), EnumCardState.STRAIGHT_UP.getID());
                break;
            case 20:
                gui.sendZoneInteraction(card.getId(), zone.zone.getId(), this.zone.getId(), EnumCardState.SIDE_DOWN.getID());
                break;
            case 25:
                gui.sendZoneInteraction(card.getId(), zone.zone.getId(), this.zone.getId(), EnumCardState.STRAIGHT_UP.getID());
                break;
            case 28:
                gui.sendOtherInteraction((byte)4);
                break;
            case 30:
                gui.sendZoneInteraction(card.getId(), zone.zone.getId(), this.zone.getId(), EnumCardState.STRAIGHT_UP.getID());
                break;
            case 31:
                gui.sendZoneInteraction(card.getId(), zone.zone.getId(), this.zone.getId(), EnumCardState.SIDE_UP.getID());
                break;
            default:
                break;
        }
    }
    
    @Override
    public PlayCard getNextCard(GuiPlayField gui)
    {
        return null;
    }
    
    @Override
    public boolean clickIsTarget()
    {
        return true;
    }
}
