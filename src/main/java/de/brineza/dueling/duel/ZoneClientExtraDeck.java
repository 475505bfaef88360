/*
 * Client view of an extra deck. Clicking it opens a viewing window, and held cards can be put in
 * face down or face up. Unlike the base, the face-up check uses each card's own control, and the
 * hover preview shows face-down cards to their controller. renderInteractionWithZone returns 6 or
 * 7 when this zone is selected and 2 to 4 when another zone's card is held;
 * doHandleInteractionWithZone maps codes 3, 4 and 7 to actions.
 */
package de.brineza.dueling.duel;

import de.brineza.dueling.card.Card;

public class ZoneClientExtraDeck extends ZoneClientSmall
{
    
    public ZoneClientExtraDeck(int id, PlayZone zone, int posX, int posY, boolean controll)
    {
        super(id, zone, posX, posY, controll);
    }
    
    @Override
    public boolean canSeeHiddenCards()
    {
        return true;
    }
    
    @Override
    public boolean openWindowOnClick()
    {
        return true;
    }
    
    @Override
    public int renderInteractionWithZone(GuiPlayField gui, int mouseX, int mouseY, PlayCard playCard, ZoneClient selectedZone)
    {
        // Applies when this zone is selected, holds cards and no window is open: the code is 6
        // plus the hover flag, so 7 opens the view.
        if(selectedZone.zone.getId() == this.zone.getId() && !gui.isViewZoneShown && !this.zone.isEmpty())
        {
            return 6 + renderInteraction(gui, mouseX, mouseY, 0 + 128, 120 + 40, 64, 32);
        }
        else if(selectedZone.zone.getId() != this.zone.getId() && playCard != null && !gui.isEnemy(gui.getHandForPlayer(playCard.getOwnerShip()).zone, this.zone)
                && (!gui.isDeck(selectedZone) || selectedZone == gui.viewZone))
        {
            // A card held from another zone whose owner's hand is not an enemy of this zone, not
            // taken from a deck unless that deck is the one being viewed. The code is 2 plus the
            // half: 3 on the top half puts the card in face down, and 4 on the bottom half puts it
            // in face up.
            return 2 + renderInteractions(gui, mouseX, mouseY, 0, 0, 64, 32, 0, 64, 64, 32);
        }
        
        return 0;
    }
    
    @Override
    public void drawCard(GuiPlayField gui, int mouseX, int mouseY, PlayCard playCard, int posX, int posY)
    {
        Card card = playCard.getCard();
        
        // renderHiddenCards keeps its base value of false, so a face-down card always draws as
        // BACK.
        boolean draw = playCard.getState().isFaceUp() || (renderHiddenCards() && gui.isControlledByMe(playCard.getControl()));
        
        drawCardUnchecked(gui, draw ? card.getImage() : BACK, posX, posY, drawInverted(gui), playCard.getState().isSideways(), playCard.isToken(), mouseX, mouseY, playCard.getRarity(), card);
        
        // The hover preview also shows face-down cards to their controller, as canSeeHiddenCards
        // allows.
        draw = playCard.getState().isFaceUp() || (canSeeHiddenCards() && gui.isControlledByMe(playCard.getControl()));
        
        if(draw && isMouseDirectlyOverCard(gui, mouseX, mouseY, posX, posY))
        {
            gui.setDrawnCard(playCard);
        }
    }
    
    @Override
    public PlayCard getCardForMouseClick(GuiPlayField gui, int mouseX, int mouseY)
    {
        // Null turns off picking a card directly from this zone.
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
        case 3:
        {
            gui.sendZoneInteraction(card.getId(), zone.zone.getId(), this.zone.getId(), EnumCardState.STRAIGHT_DOWN.getID());
        }
            break;
        case 4:
        {
            gui.sendZoneInteraction(card.getId(), zone.zone.getId(), this.zone.getId(), EnumCardState.STRAIGHT_UP.getID());
        }
            break;
        case 7:
        {
            // Only the self-selected branch yields code 7, so the zone passed in is this extra
            // deck; any held card is dropped.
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
