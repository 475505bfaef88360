/*
 * Handles what a picked card may do with a 32 by 32 ST zone that treats pendulum cards apart from
 * the rest. renderInteractionWithZone chooses a code base by card kind and by whether the source
 * is the hand. doHandleInteractionWithZone sends the move into this zone with the card straight up
 * or straight down.
 */
package de.brineza.dueling.duel;

public class ZoneClientSTPendulum extends ZoneClient
{
    
    public ZoneClientSTPendulum(int id, PlayZone zone, int posX, int posY, boolean controll)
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
        
        if(card.getCard().isSpell() && card.getCard().getProperty().equals("Field"))
        {
            return 0;
        }
        
        // Within the same zone only non-pendulum cards can be flipped: base 0 when face-down, base
        // 2 otherwise. Code 1 then sets STRAIGHT_UP and code 3 sets STRAIGHT_DOWN.
        if(selectedZone.zone.getId() == zone.getId() && !card.getCard().isPendulum())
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
        else if(zone.isEmpty() && !gui.isPendulum(selectedZone) && !gui.isST(selectedZone))
        {
            // Reached only with an empty target and a source that is neither a pendulum nor an ST
            // zone. Because && binds tighter than ||, a deck source passes only while it is the
            // viewed zone, and any non-deck source passes.
            if(!gui.isDeck(selectedZone) || gui.isDeck(selectedZone) && gui.viewZone == selectedZone || gui.isGraveyard(selectedZone) || gui.isBanished(selectedZone) || gui.isHand(selectedZone))
            {
                // Pendulum cards get a single icon, base 4 from the hand or 12 otherwise, so codes
                // 5 and 13 place them straight up. Other cards get a pair, base 9 from the hand
                // and 6 otherwise, giving 10 or 7 for up and 11 or 8 for down.
                if(card.getCard().isPendulum())
                {
                    if(gui.isHand(selectedZone))
                    {
                        return 4 + renderInteraction(gui, mouseX, mouseY, 128+0, 0, 64, 32);
                    }
                    else
                    {
                        return 12 + renderInteraction(gui, mouseX, mouseY, 128+0, 0, 64, 32);
                    }
                }
                else
                {
                    if(gui.isHand(selectedZone))
                    {
                        return 9 + renderInteractions(gui, mouseX, mouseY, 128+0, 0, 64, 32, 128, 32, 64, 32);
                    }
                    else
                    {
                        return 6 + renderInteractions(gui, mouseX, mouseY, 128+0, 0, 64, 32, 128, 32, 64, 32);
                    }
                }
            }
        }
        
        return 0;
    }
    
    @Override
    public void doHandleInteractionWithZone(GuiPlayField gui, int mouseButton, int code, PlayCard card, ZoneClient zone)
    {
        // Cases are not in numeric order: 7, 10, 13, 1 and 5 set STRAIGHT_UP, and 3, 8 and 11 set
        // STRAIGHT_DOWN.
        switch(code)
        {
            case 7:
                gui.sendZoneInteraction(card.getId(), zone.zone.getId(), this.zone.getId(), EnumCardState.STRAIGHT_UP.getID());
                break;
            case 10:
                gui.sendZoneInteraction(card.getId(), zone.zone.getId(), this.zone.getId(), EnumCardState.STRAIGHT_UP.getID());
                break;
            case 13:
                gui.sendZoneInteraction(card.getId(), zone.zone.getId(), this.zone.getId(), EnumCardState.STRAIGHT_UP.getID());
                break;
            case 1:
                gui.sendZoneInteraction(card.getId(), zone.zone.getId(), this.zone.getId(), EnumCardState.STRAIGHT_UP.getID());
                break;
            case 3:
                gui.sendZoneInteraction(card.getId(), zone.zone.getId(), this.zone.getId(), EnumCardState.STRAIGHT_DOWN.getID());
                break;
            case 5:
                gui.sendZoneInteraction(card.getId(), zone.zone.getId(), this.zone.getId(), EnumCardState.STRAIGHT_UP.getID());
                break;
            case 8:
                gui.sendZoneInteraction(card.getId(), zone.zone.getId(), this.zone.getId(), EnumCardState.STRAIGHT_DOWN.getID());
                break;
            case 11:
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
