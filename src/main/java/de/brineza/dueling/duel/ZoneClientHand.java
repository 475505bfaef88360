package de.brineza.dueling.duel;

/**
 * A player's hand: a row of every card, overlapping when they do not fit. Its owner sees the
 * face-down cards, the others see backs. Cards come here face down (draw, return to hand); the
 * hand itself offers reveal (the selected card, else the whole hand) and shuffle.
 */
public class ZoneClientHand extends ZoneClient
{
    
    public ZoneClientHand(int id, PlayZone zone, int posX, int posY, boolean controll)
    {
        // A fixed 220x32 area. The card row is squeezed to stay within its 220 pixels.
        super(id, zone, posX, posY, 220, 32, controll);
    }
    
    /**
     * Left edge of the card at idx: 32 apart, closer when the row would pass the zone's width.
     */
    public int getCardPosX(int idx)
    {
        int size = this.zone.cards.size();
        // The row is spread over 220 - 32 = 188 pixels. 6 cards keep 32; 8 cards get 188 / 7 = 26
        // and end at 182 + 32 = 214. One card needs no step, and from 190 cards the step is 0, so
        // all stack.
        int step = size > 1 ? Math.min(32, (this.sizeX - 32) / (size - 1)) : 0;
        return this.posX + idx * step;
    }
    
    @Override
    public void doRenderBackround(GuiPlayField gui, int mouseX, int mouseY)
    {
        for(int i = 0; i < this.zone.cards.size(); ++i)
        {
            // Cards are drawn in index order, so later cards lie on top of earlier ones.
            this.drawCard(gui, mouseX, mouseY, this.zone.cards.get(i), this.getCardPosX(i), this.posY);
        }
    }
    
    @Override
    public void renderOutlineSelected(GuiPlayField gui)
    {
        int idx = this.zone.cards.indexOf(gui.selectedCard);
        // A selected card from another zone is outlined at the first position.
        this.renderOutlineSelectedIcon32(gui, idx < 0 ? this.posX : this.getCardPosX(idx), this.posY);
    }
    
    @Override
    public PlayCard getCardForMouseClick(GuiPlayField gui, int mouseX, int mouseY)
    {
        // Later cards lie on top of earlier ones, so the last one under the mouse is the one seen.
        for(int i = this.zone.cards.size() - 1; i >= 0; --i)
        {
            if(this.isMouseDirectlyOverCard(gui, mouseX, mouseY, this.getCardPosX(i), this.posY))
            {
                return this.zone.cards.get(i);
            }
        }
        
        return null;
    }
    
    @Override
    public PlayCard getNextCard(GuiPlayField gui)
    {
        return null;
    }
    
    @Override
    public boolean renderHiddenCards()
    {
        return true;
    }
    
    @Override
    public int renderInteractionWithZone(GuiPlayField gui, int mouseX, int mouseY, PlayCard card, ZoneClient selectedZone)
    {
        // The own hand selected gives 1 (upper half: reveal) or 2 (lower half: shuffle); a card
        // from elsewhere whose owner has this hand gives 3 (to hand).
        if(selectedZone.zone.getId() == this.zone.getId())
        {
            if(gui.isControlledByMe(this.controll) && !this.zone.isEmpty())
            {
                return renderInteractions(gui, mouseX, mouseY, 128, 120 + 40, 64, 32, 128, 128, 64, 32);
            }
        }
        else if(card != null && !gui.isEnemy(gui.getHandForPlayer(card.getOwnerShip()).zone, this.zone))
        {
            // A card goes only to its owner's hand.
            return 2 + renderInteraction(gui, mouseX, mouseY, 0, 0, 64, 32);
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
            if(card != null)
            {
                gui.sendRevealCard(card);
            }
            else
            {
                gui.sendRevealZone(this);
            }
            gui.rightClick();
        }
            break;
        case 2:
        {
            gui.sendShuffle((byte)1);
            gui.rightClick();
            gui.sendChat(" \u00A7lshuffled the Hand!");
        }
            break;
        case 3:
        {
            // The card joins its owner's hand face down.
            gui.sendZoneInteraction(card.getId(), zone.zone.getId(), this.zone.getId(), EnumCardState.STRAIGHT_DOWN.getID());
        }
            break;
        
        default:
            break;
        }
    }
}
