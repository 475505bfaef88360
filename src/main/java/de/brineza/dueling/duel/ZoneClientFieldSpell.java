package de.brineza.dueling.duel;

/**
 * Field spell zone: like a Spell/Trap zone, but it takes Field spells only.
 */
public class ZoneClientFieldSpell extends ZoneClientSmall
{
    
    public ZoneClientFieldSpell(int id, PlayZone zone, int posX, int posY, boolean controll)
    {
        super(id, zone, posX, posY, controll);
    }
    
    @Override
    public boolean selectTopCardOnClick()
    {
        return true;
    }
    
    @Override
    public int renderInteractionWithZone(GuiPlayField gui, int mouseX, int mouseY, PlayCard card, ZoneClient selectedZone)
    {
        // Only spells whose property is exactly "Field" count. Anything else, or no card, shows
        // nothing.
        if(card == null || !card.getCard().isSpell() || !card.getCard().getProperty().equals("Field"))
        {
            return 0;
        }
        
        // On its own zone the card is flipped: face-down gives 1, face-up gives 3. Into the empty
        // zone it goes face up (5) or face down (6); a deck counts only while it is viewed.
        if(selectedZone.zone.getId() == this.zone.getId())
        {
            if(card.getState().isFaceDown())
            {
                return renderInteraction(gui, mouseX, mouseY, 128, 0, 64, 32);
            }
            else
            {
                return 2 + renderInteraction(gui, mouseX, mouseY, 128, 32, 64, 32);
            }
        }
        else if(this.zone.isEmpty() && (!gui.isDeck(selectedZone) || gui.viewZone == selectedZone))
        {
            // A result of 4 alone means neither choice is hovered.
            return 4 + renderInteractions(gui, mouseX, mouseY, 128, 0, 64, 32, 128, 32, 64, 32);
        }
        
        return 0;
    }
    
    @Override
    public void doHandleInteractionWithZone(GuiPlayField gui, int mouseButton, int code, PlayCard card, ZoneClient zone)
    {
        // Only hovered codes act: 1 and 5 turn the card face up, 3 and 6 face down. Codes 0, 2 and
        // 4 do nothing.
        switch(code)
        {
            case 1:
            case 5:
                gui.sendZoneInteraction(card.getId(), zone.zone.getId(), this.zone.getId(), EnumCardState.STRAIGHT_UP.getID());
                break;
            case 3:
            case 6:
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
