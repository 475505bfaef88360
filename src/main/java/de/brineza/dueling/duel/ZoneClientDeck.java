/*
 * Client view of a deck: its cards stay hidden even from their controller, the top card is
 * selected on click, and enemies cannot view it. When the deck itself is selected, the overlay
 * offers shuffle (top half) or view (bottom half). When a card from a non-enemy hand is held,
 * codes 4 and 5 place it face down; code 5 also passes the current card count as an extra
 * argument.
 */
package de.brineza.dueling.duel;

public class ZoneClientDeck extends ZoneClientSmall
{
    
    public ZoneClientDeck(int id, PlayZone zone, int posX, int posY, boolean controll)
    {
        super(id, zone, posX, posY, controll);
    }
    
    @Override
    public boolean canSeeHiddenCards()
    {
        return false;
    }
    
    @Override
    public boolean selectTopCardOnClick()
    {
        return true;
    }
    
    @Override
    public int renderInteractionWithZone(GuiPlayField gui, int mouseX, int mouseY, PlayCard card, ZoneClient selectedZone)
    {
        if(card != null)
        {
            if(selectedZone.zone.getId() == this.zone.getId())
            {
                // The returned half maps directly to code 1 (shuffle) or code 2 (view).
                return renderInteractions(gui, mouseX, mouseY, 0 + 128, 0 + 128, 64, 32, 0 + 128, 120 + 40, 64, 32);
            }
            else if(!gui.getPlayField().areZonesEnemy(gui.getHandForPlayer(card.getOwnerShip()).zone, this.zone))
            {
                // The code is 3 plus the half, giving 4 or 5; code 3 means the mouse is not over
                // the zone, so it is never dispatched.
                return 3 + renderInteractions(gui, mouseX, mouseY, 0, 0, 64, 32, 0, 32, 64, 32);
            }
        }
        
        return 0;
    }
    
    @Override
    public void doHandleInteractionWithZone(GuiPlayField gui, int mouseButton, int code, PlayCard card, ZoneClient zone)
    {
        switch(code)
        {
        case 1:
        {
            gui.sendShuffle((byte)0);
            gui.rightClick();
            gui.sendChat(" \u00A7lshuffled the Deck!");
        }
            break;
        case 2:
        {
            // Only the self-selected branch yields code 2, so the zone passed in is this deck; the
            // held card is cleared and the view is announced in chat.
            gui.viewZone = zone;
            gui.selectedCard = null;
            gui.isViewZoneShown = true;
            gui.sendChat(" \u00A7lis viewing the Deck!");
        }
            break;
        case 4:
        {
            gui.sendZoneInteraction(card.getId(), zone.zone.getId(), this.zone.getId(), EnumCardState.STRAIGHT_DOWN.getID());
        }
            break;
        case 5:
        {
            // The same move as code 4, with this deck's current size added as a further argument.
            gui.sendZoneInteraction(card.getId(), zone.zone.getId(), this.zone.getId(), EnumCardState.STRAIGHT_DOWN.getID(), this.zone.cards.size());
        }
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
    public boolean canEnemyView()
    {
        return false;
    }
}
