/*
 * Client view of the banished pile. Clicking it opens a viewing window, and a held card can be
 * moved in face up or face down. renderInteractionWithZone encodes the hovered choice, and
 * doHandleInteractionWithZone acts on that same code.
 */
package de.brineza.dueling.duel;

public class ZoneClientBanished extends ZoneClientSmall
{
    
    public ZoneClientBanished(int id, PlayZone zone, int posX, int posY, boolean controll)
    {
        super(id, zone, posX, posY, controll);
    }
    
    @Override
    public boolean openWindowOnClick()
    {
        return true;
    }
    
    @Override
    public boolean canSeeHiddenCards()
    {
        return true;
    }
    
    @Override
    public int renderInteractionWithZone(GuiPlayField gui, int mouseX, int mouseY, PlayCard card, ZoneClient selectedZone)
    {
        // Applies when this zone is selected, holds cards and no view window is open: the code is
        // 3 plus the hover flag, so 4 opens the window.
        if(selectedZone.zone.getId() == this.zone.getId() && !gui.isViewZoneShown && !this.zone.isEmpty() && gui.isControlledByMe(this.controll))
        {
            return 3 + renderInteraction(gui, mouseX, mouseY, 0 + 128, 120 + 40, 64, 32);
            
        }
        else if(card != null && !gui.isBanished(selectedZone) && !gui.isEnemy(gui.getHandForPlayer(card.getOwnerShip()).zone, this.zone))
        {
            // A held card from outside the banished zones whose owner's hand is not an enemy of
            // this zone: the top half gives code 1 (face up) and the bottom half gives 2 (face
            // down).
            return renderInteractions(gui, mouseX, mouseY, 0 + 192, 0, 64, 32, 0 + 192, 32, 64, 32);
        }
        
        return 0;
    }
    
    @Override
    public PlayCard getCardForMouseClick(GuiPlayField gui, int mouseX, int mouseY)
    {
        // Null turns off picking a card straight off the pile.
        return null;
    }
    
    @Override
    public PlayCard getNextCard(GuiPlayField gui)
    {
        return null;
    }
    
    @Override
    public void doHandleInteractionWithZone(GuiPlayField gui, int mouseButton, int code, PlayCard card, ZoneClient zone)
    {
        switch(code)
        {
        case 1:
        {
            gui.sendZoneInteraction(card.getId(), zone.zone.getId(), this.zone.getId(), EnumCardState.STRAIGHT_UP.getID());
        }
            break;
        case 2:
        {
            gui.sendZoneInteraction(card.getId(), zone.zone.getId(), this.zone.getId(), EnumCardState.STRAIGHT_DOWN.getID());
        }
            break;
        case 4:
        {
            // Only the branch where this zone is selected yields code 4, so the zone passed in is
            // this one.
            gui.viewZone = zone;
            gui.selectedCard = null;
            gui.isViewZoneShown = true;
        }
            break;
        
        default:
            break;
        }
    }
}
