package de.brineza.dueling.duel;

/**
 * Graveyard: its owner opens a view window of it; it takes cards face up only.
 */
public class ZoneClientGraveyard extends ZoneClientSmall
{
    
    public ZoneClientGraveyard(int id, PlayZone zone, int posX, int posY, boolean controll)
    {
        super(id, zone, posX, posY, controll);
    }
    
    @Override
    public boolean openWindowOnClick()
    {
        return true;
    }
    
    @Override
    public int renderInteractionWithZone(GuiPlayField gui, int mouseX, int mouseY, PlayCard card, ZoneClient selectedZone)
    {
        // Selecting this zone itself gives 1, or 2 when hovered, which opens the view. A card
        // moved in from another zone gives 4 when hovered (face up).
        if(selectedZone.zone.getId() == this.zone.getId() && !gui.isViewZoneShown && !this.zone.isEmpty() && gui.isControlledByMe(this.controll))
        {
            return 1 + renderInteraction(gui, mouseX, mouseY, 0 + 128, 120 + 40, 64, 32);
        }
        else if(card != null && !gui.isGraveyard(selectedZone) && !gui.isEnemy(gui.getHandForPlayer(card.getOwnerShip()).zone, this.zone))
        {
            // Cards from a graveyard never move here, and a card goes only to the graveyard on its
            // owner's side.
            return 3 + renderInteraction(gui, mouseX, mouseY, 0 + 192, 0, 64, 32);
        }
        
        return 0;
    }
    
    @Override
    public PlayCard getCardForMouseClick(GuiPlayField gui, int mouseX, int mouseY)
    {
        // Cards are picked in the view window.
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
        // Codes 1 and 3 are the unhovered states and do nothing.
        switch(code)
        {
        case 2:
        {
            // viewZone takes the selected zone, which here is this graveyard. The selection is
            // cleared so that no card carries into the view.
            gui.viewZone = zone;
            gui.selectedCard = null;
            gui.isViewZoneShown = true;
        }
            break;
        case 4:
        {
            gui.sendZoneInteraction(card.getId(), zone.zone.getId(), this.zone.getId(), EnumCardState.STRAIGHT_UP.getID());
        }
            break;
        
        default:
            break;
        }
    }
}
