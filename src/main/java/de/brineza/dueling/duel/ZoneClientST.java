/*
 * Handles what a picked card may do when aimed at a 32 by 32 ST zone. renderInteractionWithZone
 * returns 0 to refuse, or a branch base plus the helper's result. doHandleInteractionWithZone
 * turns those codes into a move from the selected zone into this one, with the card set straight
 * up or straight down.
 */
package de.brineza.dueling.duel;

public class ZoneClientST extends ZoneClient
{
    
    public ZoneClientST(int id, PlayZone zone, int posX, int posY, boolean controll)
    {
        super(id, zone, posX, posY, 32, 32, controll);
    }
    
    @Override
    public boolean selectTopCardOnClick()
    {
        return true;
    }
    
    @Override
    public int renderInteractionWithZone(GuiPlayField gui, int mouseX, int mouseY, PlayCard card, ZoneClient selectedZone)
    {
        if(card == null)
        {
            return 0;
        }
        
        // A spell whose property is "Field" is always refused here.
        if(card.getCard().isSpell() && card.getCard().getProperty().equals("Field"))
        {
            return 0;
        }
        
        // For an ST, monster or pendulum source, the same zone flips the card: base 0 when it is
        // face-down, base 2 otherwise. A face-up card from a monster zone may enter at base 4, but
        // only if this zone is empty.
        if(gui.isST(selectedZone) || gui.isMonster(selectedZone) || gui.isPendulum(selectedZone))
        {   
            if(selectedZone.zone.getId() == zone.getId())
            {
                if(card.getState().isFaceDown())
                {
                    return renderInteraction(gui, mouseX, mouseY, 128+0, 0, 64, 32);
                }
                else
                {
                    return 2 + renderInteraction(gui, mouseX, mouseY, 128+0, 32, 64, 32);
                }
            }
            else if(card.getState().isFaceUp() && gui.isMonster(selectedZone) && zone.isEmpty())
            {
                return 4 + renderInteractions(gui, mouseX, mouseY, 128+0, 0, 64, 32, 128, 32, 64, 32);
            }
        }
        else
        {
            // Other sources need an empty target. Because && binds tighter than ||, a deck only
            // counts when it is the viewed zone, compared by reference. Banished, viewed deck and
            // graveyard use base 7, and the hand uses base 10.
            if(zone.isEmpty())
            {
                if(gui.isBanished(selectedZone) || gui.isDeck(selectedZone) && gui.viewZone == selectedZone || gui.isHand(selectedZone) || gui.isGraveyard(selectedZone))
                {
                    if(gui.isBanished(selectedZone) || gui.isDeck(selectedZone) && gui.viewZone == selectedZone || gui.isGraveyard(selectedZone))
                    {
                        return 7 + renderInteractions(gui, mouseX, mouseY, 128+0, 0, 64, 32, 128, 32, 64, 32);
                    }
                    else if(gui.isHand(selectedZone))
                    {
                        return 10 + renderInteractions(gui, mouseX, mouseY, 128+0, 0, 64, 32, 128, 32, 64, 32);
                    }
                }
            }
        }
        
        return 0;
    }
    
    @Override
    public void doHandleInteractionWithZone(GuiPlayField gui, int mouseButton, int code, PlayCard card, ZoneClient zone)
    {
        // Codes are base plus 1 for straight up and base plus 2 for straight down, for bases 4, 7
        // and 10. Code 1 (0 plus 1) turns a face-down card up, and code 3 (2 plus 1) turns a
        // face-up card down.
        switch(code)
        {
            case 1:
                gui.sendZoneInteraction(card.getId(), zone.zone.getId(), this.zone.getId(), EnumCardState.STRAIGHT_UP.getID());
                break;
            case 3:
                gui.sendZoneInteraction(card.getId(), zone.zone.getId(), this.zone.getId(), EnumCardState.STRAIGHT_DOWN.getID());
                break;
            case 5:
                gui.sendZoneInteraction(card.getId(), zone.zone.getId(), this.zone.getId(), EnumCardState.STRAIGHT_UP.getID());
                break;
            case 6:
                gui.sendZoneInteraction(card.getId(), zone.zone.getId(), this.zone.getId(), EnumCardState.STRAIGHT_DOWN.getID());
                break;
            case 8:
                gui.sendZoneInteraction(card.getId(), zone.zone.getId(), this.zone.getId(), EnumCardState.STRAIGHT_UP.getID());
                break;
            case 9:
                gui.sendZoneInteraction(card.getId(), zone.zone.getId(), this.zone.getId(), EnumCardState.STRAIGHT_DOWN.getID());
                break;
            case 11:
                gui.sendZoneInteraction(card.getId(), zone.zone.getId(), this.zone.getId(), EnumCardState.STRAIGHT_UP.getID());
                break;
            case 12:
                gui.sendZoneInteraction(card.getId(), zone.zone.getId(), this.zone.getId(), EnumCardState.STRAIGHT_DOWN.getID());
                break;
            default:
                break;
        }
    }
    
    @Override
    public boolean clickIsTarget()
    {
        return true;
    }
}
