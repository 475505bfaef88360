/*
 * Draws one zone of the duel play field on the client and turns mouse input over it into zone
 * actions. renderBackround draws the top card with its card count and counter, and render adds the
 * hover box and the selection outlines. Whether a card face or the card back is drawn depends on
 * the face-up state and on the renderHiddenCards and canSeeHiddenCards hooks. Subclasses override
 * those hooks, plus renderInteractionWithZone and doHandleInteractionWithZone.
 * handleInteractionWithZone ties the last two together: the integer code returned while drawing
 * the icon overlay is the code passed to the action handler.
 */
package de.brineza.dueling.duel;

import de.brineza.dueling.card.Card;
import de.brineza.dueling.client.EventHandlerClient;
import de.brineza.dueling.client.ProxyClient;
import de.brineza.dueling.set.EnumRarity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.util.ResourceLocation;

public class ZoneClient
{
    /**
     * Sprite sheet for every outline: the animated frames sit in rows 0 and 160, and the fixed
     * selection frames sit in column 224.
     */
    public static final ResourceLocation BORDER = new ResourceLocation("dueling:textures/gui/outline_anim.png");
    
    public static final ResourceLocation ICONS = new ResourceLocation("dueling:textures/gui/dueling_icons.png");
    public static final ResourceLocation ICONS_LARGE = new ResourceLocation("dueling:textures/gui/dueling_icons_large.png");
    
    /**
     * Not final and static, so a constructor call made while ProxyClient.useAnimeTextures is set
     * replaces the card back for every zone.
     */
    public static ResourceLocation BACK = new ResourceLocation("dueling:textures/items/back.png");
    
    /**
     * Client-side index returned by getIdClient; the selection checks compare zone.getId()
     * instead.
     */
    private int id;
    
    public PlayZone zone;
    public int posX;
    public int posY;
    public int sizeX;
    public int sizeY;
    
    public String name;
    
    /**
     * Passed by subclasses to gui.isControlledByMe to tell whether the local player controls this
     * zone.
     */
    public boolean controll;
    
    public ZoneClient(int id, PlayZone zone, int posX, int posY, int sizeX, int sizeY, boolean controll)
    {
        if(ProxyClient.useAnimeTextures)
        {
            ZoneClient.BACK = new ResourceLocation("dueling:textures/items/back_anime.png");
        }
        
        this.id = id;
        
        this.zone = zone;
        this.posX = posX;
        this.posY = posY;
        this.sizeX = sizeX;
        this.sizeY = sizeY;
        
        this.name = "";
        
        this.controll = controll;
    }
    
    public ZoneClient setName(String name)
    {
        this.name = name;
        return this;
    }
    
    /**
     * An empty zone is never inverted. For spectators the top card's control flag is used
     * directly; for players the zone is inverted when they do not control that top card.
     */
    public boolean drawInverted(GuiPlayField gui)
    {
        return !zone.isEmpty() && (gui.getRoleForPlayer() == EnumPlayRole.SPECTATOR ? this.zone.cards.getFirst().getControl() : !gui.isControlledByMe(this.zone.cards.getFirst().getControl()));
    }
    
    public void renderBackround(GuiPlayField gui, float partialTicks, int mouseX, int mouseY)
    {
        // This guard is needed because drawTopCardCentered reads the first card without checking.
        if(!zone.isEmpty())
        {
            doRenderBackround(gui, mouseX, mouseY);
        }
    }
    
    public void render(GuiPlayField gui, float partialTicks, int mouseX, int mouseY)
    {
        // The hover box is suppressed while a card or a zone is already selected.
        if(isMouseOver(gui, mouseX, mouseY) && gui.selectedCard == null && gui.selectedZone == null)
        {
            renderRectangle(gui);
        }
        
        // Enemy selection wins when both apply, so only one outline is drawn.
        if(isSelectedByEnemy(gui))
        {
            renderOutlineSelectedEnemy(gui);
        }
        else if(isSelected(gui))
        {
            renderOutlineSelected(gui);
        }
    }
    
    public boolean isSelected(GuiPlayField gui)
    {
        // Compares zone ids rather than ZoneClient instances, so a different wrapper of the same
        // zone still counts as selected.
        return gui.selectedZone == null ? false : gui.selectedZone.zone.getId() == zone.getId();
    }
    
    public boolean isSelectedByEnemy(GuiPlayField gui)
    {
        return gui.enemySelectedZone == null ? false : gui.enemySelectedZone.zone.getId() == zone.getId();
    }
    
    public void doRenderBackround(GuiPlayField gui, int mouseX, int mouseY)
    {
        drawTopCardCentered(gui, mouseX, mouseY);
        // The count text appears only with two or more cards; a single card shows only its
        // counter, and only if that counter is positive.
        if(zone.cards.size() > 1)
        {
            if(zone.counter > 0)
            {
                FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;
                int width = fontRenderer.func_78256_a(zone.cards.size() + "");
                int width2 = fontRenderer.func_78256_a("(" + zone.counter + ")");
                int x = gui.calcWidth + this.posX + (this.sizeX - width) / 2;
                int x2 = gui.calcWidth + this.posX + (this.sizeX - width2) / 2;
                int y = gui.calcHeight + this.posY + (this.sizeY - fontRenderer.field_78288_b * 2) / 2;
                gui.func_73731_b(fontRenderer, zone.cards.size() + "", x, y, 0xFFFFFF);
                gui.func_73731_b(fontRenderer, "(" + zone.counter + ")", x2, y + fontRenderer.field_78288_b, 0xFFFFFF);
            }
            else
            {
                FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;
                int width = fontRenderer.func_78256_a(zone.cards.size() + "");
                int x = gui.calcWidth + this.posX + (this.sizeX - width) / 2;
                int y = gui.calcHeight + this.posY + (this.sizeY - fontRenderer.field_78288_b) / 2;
                gui.func_73731_b(fontRenderer, zone.cards.size() + "", x, y, 0xFFFFFF);
            }
        }
        else if(zone.counter > 0)
        {
            FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;
            int width = fontRenderer.func_78256_a("(" + zone.counter + ")");
            int x = gui.calcWidth + this.posX + (this.sizeX - width) / 2;
            int y = gui.calcHeight + this.posY + (this.sizeY - fontRenderer.field_78288_b) / 2;
            gui.func_73731_b(fontRenderer, "(" + zone.counter + ")", x, y, 0xFFFFFF);
        }
    }
    
    public void drawTopCardCentered(GuiPlayField gui, int mouseX, int mouseY)
    {
        PlayCard playCard = this.zone.cards.getFirst();
        
        drawCard(gui, mouseX, mouseY, playCard, getIconDrawPosX(), this.posY);
    }
    
    public void drawCard(GuiPlayField gui, int mouseX, int mouseY, PlayCard playCard, int posX, int posY)
    {
        Card card = playCard.getCard();
        
        // The face is shown if the card is face-up, or for a non-spectator when renderHiddenCards
        // is true and the zone's top card (not necessarily playCard) is theirs. The base
        // renderHiddenCards returns false, so face-down cards draw as BACK here.
        boolean draw = playCard.getState().isFaceUp() || (gui.getRoleForPlayer() != EnumPlayRole.SPECTATOR && renderHiddenCards() && this.zone.cards.size() > 0 && gui.isControlledByMe(this.zone.cards.getFirst().getControl()));
        
        drawCardUnchecked(gui, draw ? card.getImage() : BACK, posX, posY, drawInverted(gui), playCard.getState().isSideways(), playCard.isToken(), mouseX, mouseY, playCard.getRarity(), card);
        
        // This second check uses canSeeHiddenCards, which the base sets to true, so a face-down
        // card drawn as BACK can still become the hovered card for its controller.
        draw = playCard.getState().isFaceUp() || (gui.getRoleForPlayer() != EnumPlayRole.SPECTATOR && canSeeHiddenCards() && this.zone.cards.size() > 0 && gui.isControlledByMe(this.zone.cards.getFirst().getControl()));
        
        if(draw && isMouseDirectlyOverCard(gui, mouseX, mouseY, posX, posY))
        {
            gui.setDrawnCard(playCard);
        }
    }
    
    public boolean isMouseDirectlyOverCard(GuiPlayField gui, int mouseX, int mouseY, int posX, int posY)
    {
        //not so tight
        final int sizeX = 32;
        final int sizeY = 32;
        
        // Uses the full 32 by 32 box from the given corner; the lower bounds are inclusive and the
        // upper bounds exclusive.
        return mouseX >= posX && mouseX < posX + sizeX
                && mouseY >= posY && mouseY < posY + sizeY;
    }
    
    public boolean isMouseDirectlyOverCardTight(GuiPlayField gui, int mouseX, int mouseY, int posX, int posY)
    {
        //very tight (middle rectangle of card)
        posX += 6;
        // Insets 6 px on each side and 2 px at top and bottom, leaving a 20 by 28 hit box;
        // renderRectangleCard draws this same area.
        final int sizeX = 32 - 12;
        posY += 2;
        final int sizeY = 32 - 4;
        return mouseX >= posX && mouseX < posX + sizeX
                && mouseY >= posY && mouseY < posY + sizeY;
    }
    
    public void renderRectangleCard(GuiPlayField gui, int posX, int posY)
    {
        //very tight
        posX += 6;
        final int sizeX = 32 - 12;
        posY += 2;
        final int sizeY = 32 - 4;
        gui.drawRectangle(posX, posY, sizeX, sizeY);
    }
    
    public PlayCard getCardForMouseClick(GuiPlayField gui, int mouseX, int mouseY)
    {
        // Returns the top card, or null for an empty zone; subclasses return null to turn off
        // picking.
        return this.zone.cards.size() > 0 ? this.zone.cards.getFirst() : null;
    }
    
    public PlayCard getNextCard(GuiPlayField gui)
    {
        if(this.zone.cards.size() > 1)
        {
            // Returns the card directly under the top one, or null when the zone has fewer than
            // two cards.
            return this.zone.cards.get(1);
        }
        return null;
    }
    
    public void drawCardUnchecked(GuiPlayField gui, ResourceLocation rl, int posX, int posY, boolean inverted, boolean sideways, boolean isToken, int mouseX, int mouseY, EnumRarity rarity, Card card)
    {
        // Always maps the whole 256 by 256 texture region onto the card slot.
        gui.drawTexture4(rl, posX, posY, 0, 0, 256, 256, inverted, sideways, isToken, mouseX, mouseY, rarity, card);
    }
    
    public void drawIcon(GuiPlayField gui, int posX, int posY, int uMin, int vMin, int texWidth, int texHeight)
    {
        // Only icons that are at least 64 by 64 use the large sheet, so the 64 by 32 icons used by
        // subclasses still come from ICONS.
        gui.drawTexture2((texWidth >= 64 && texHeight >= 64 ? ICONS_LARGE : ICONS), posX, posY, uMin, vMin, texWidth, texHeight);
    }
    
    public boolean isSameTeam(GuiPlayField gui, ZoneClient zone)
    {
        // Any pair of zones that the play field does not report as enemies counts as the same
        // team.
        return !gui.getContainer().getDuelHolder().getDuelManager().playField.areZonesEnemy(this.zone, zone.zone);
    }
    
    public boolean shouldRenderCardInfo(GuiPlayField gui, PlayCard card)
    {
        // Face-up cards always show their info; face-down cards show it only to their controller,
        // and only if this zone's canSeeHiddenCards allows it.
        if(card.getState().isFaceDown())
        {
            if(!gui.isControlledByMe(card.getControl()))
            {
                return false;
            }
            else
            {
                return canSeeHiddenCards();
            }
        }
        
        return true;
    }
    
    public void renderOutlineSelected(GuiPlayField gui)
    {
        renderOutlineSelectedIcon32(gui, this.posX, this.posY);
    }
    
    public void renderOutlineSelectedEnemy(GuiPlayField gui)
    {
        renderOutlineSelectedIcon32Enemy(gui, this.posX, this.posY);
    }
    
    public void renderOutline(GuiPlayField gui)
    {
        renderOutlineIcon32(gui, this.posX, this.posY);
    }
    
    public void renderOutlineHalf(GuiPlayField gui, int offY)
    {
        renderOutline32Half(gui, this.posX, this.posY + offY);
    }
    
    public void renderOutline32Half(GuiPlayField gui, int posX, int posY)
    {
        int x = 0;
        int y = 160;
        
        // The frame column moves with EventHandlerClient.c8: for sizeX 32, each step of c8 shifts
        // it by 16 px. The frame is half the zone's height.
        x = this.sizeX * EventHandlerClient.c8 / 2;
        
        // The draw sits between the two RenderHelper calls, the same as in every outline method
        // here.
        RenderHelper.func_74518_a();
        gui.drawTexture(BORDER, posX, posY, x, y, this.sizeX, this.sizeY / 2);
        RenderHelper.func_74519_b();
    }
    
    public void renderOutlineIcon32(GuiPlayField gui, int posX, int posY)
    {
        int x = 0;
        int y = 0;
        
        // A full 32 px frame from row 0, with the same column that moves with c8.
        x = 32 * EventHandlerClient.c8 / 2;
        
        RenderHelper.func_74518_a();
        gui.drawTexture(BORDER, posX, posY, x, y, 32, 32);
        RenderHelper.func_74519_b();
    }
    
    public void renderOutlineSelectedIcon32Enemy(GuiPlayField gui, int posX, int posY)
    {
        // A fixed frame at column 224: row 64 marks an enemy selection and row 0 marks an own
        // selection, and neither is animated.
        int x = 224;
        int y = 64;
        
        RenderHelper.func_74518_a();
        gui.drawTexture(BORDER, posX, posY, x, y, 32, 32);
        RenderHelper.func_74519_b();
    }
    
    public void renderOutlineSelectedIcon32(GuiPlayField gui, int posX, int posY)
    {
        int x = 224;
        int y = 0;
        
        RenderHelper.func_74518_a();
        gui.drawTexture(BORDER, posX, posY, x, y, 32, 32);
        RenderHelper.func_74519_b();
    }
    
    public int isMouseOverSmall(GuiPlayField gui, int mouseX, int mouseY)
    {
        if(!isMouseOver(gui, mouseX, mouseY))
        {
            return 0;
        }
        else
        {
            // Splits the zone at its midpoint: with posY 100 and sizeY 32 the middle is 116, so
            // mouseY 115 returns 1 and 116 returns 2. A return of 0 means the mouse is outside.
            int middle = this.posY + this.sizeY / 2;
            
            return mouseY < middle ? 1 : 2;
        }
    }
    
    public int getIconDrawPosX()
    {
        return this.posX;
    }
    
    public void renderRectangleSmall(GuiPlayField gui, int half)
    {
        int sizeY = this.sizeY / 2;
        // Insets the chosen half by 1 px on each edge; half 2 starts sizeY / 2 lower.
        gui.drawRectangle(this.posX + 1, this.posY + 1 + (half == 2 ? sizeY : 0), this.sizeX - 2, sizeY - 2);
    }
    
    public void renderRectangle(GuiPlayField gui)
    {
        gui.drawRectangle(this.posX + 1, this.posY + 1, this.sizeX - 2, this.sizeY - 2);
    }
    
    public boolean isMouseOver(GuiPlayField gui, int mouseX, int mouseY)
    {
        return mouseX >= this.posX && mouseX < this.posX + this.sizeX
                && mouseY >= this.posY && mouseY < this.posY + this.sizeY;
    }
    
    public int renderInteraction(GuiPlayField gui, int mouseX, int mouseY, int iconX, int iconY, int iconWidth, int iconHeight)
    {
        int off = 0;
        
        // Centres the icon as if it were drawn at half its texture height: sizeY 32 and iconHeight
        // 32 give an offset of 8. There is no offset when the zone is too short.
        if(this.sizeY > iconHeight / 2)
        {
            off = (this.sizeY - iconHeight / 2) / 2;
        }
        
        return renderInteraction(gui, mouseX, mouseY, getIconDrawPosX(), this.posY + off, iconX, iconY, iconWidth, iconHeight);
    }
    
    public int renderInteraction(GuiPlayField gui, int mouseX, int mouseY, int posX, int posY, int iconX, int iconY, int iconWidth, int iconHeight)
    {
        int ret = 0;
        
        // Returns 1 while hovering and 0 otherwise, and subclasses add a base to turn this into an
        // action code. The highlight and outline use the zone's own position; only the icon uses
        // posX and posY.
        if(isMouseOver(gui, mouseX, mouseY))
        {
            ret++;
            renderRectangle(gui);
        }
        
        drawIcon(gui, posX, posY, iconX, iconY, iconWidth, iconHeight);
        renderOutline(gui);
        
        return ret;
    }
    
    public int renderInteractions(GuiPlayField gui, int mouseX, int mouseY, int icon1X, int icon1Y, int icon1Width, int icon1Height, int icon2X, int icon2Y, int icon2Width, int icon2Height)
    {
        // Returns the hovered half (0, 1 or 2). Each highlight is drawn before its icon, so the
        // icon stays on top.
        int half = isMouseOverSmall(gui, mouseX, mouseY);
        if(half == 1)
        {
            renderRectangleSmall(gui, 1);
        }
        
        drawIcon(gui, getIconDrawPosX(), this.posY, icon1X, icon1Y, icon1Width, icon1Height);
        renderOutlineHalf(gui, 0);
        
        if(half == 2)
        {
            renderRectangleSmall(gui, 2);
        }
        
        drawIcon(gui, getIconDrawPosX(), this.posY + this.sizeY / 2, icon2X, icon2Y, icon2Width, icon2Height);
        renderOutlineHalf(gui, this.sizeY / 2);
        
        return half;
    }
    
    public void handleInteractionWithZone(GuiPlayField gui, int mouseX, int mouseY, int mouseButton, PlayCard card, ZoneClient selectedZone)
    {
        // Draws on every call, so the overlay shows even without a click; the code it returns is
        // then used for dispatch.
        int i = renderInteractionWithZone(gui, mouseX, mouseY, card, selectedZone);
        
        // Acts only on mouse button 1 inside the zone. The base renderInteractionWithZone returns
        // 0 and the base handler does nothing.
        if(mouseButton == 1 && isMouseOver(gui, mouseX, mouseY))
        {
            doHandleInteractionWithZone(gui, mouseButton, i, card, selectedZone);
        }
    }
    
    public void doHandleInteractionWithZone(GuiPlayField gui, int mouseButton, int code, PlayCard card, ZoneClient zone)
        {}
    
    public int renderInteractionWithZone(GuiPlayField gui, int mouseX, int mouseY, PlayCard card, ZoneClient selectedZone)
    {
        return 0;
    }
    
    /**
     * Use handleInteractionWithZone and doHandleInteractionWithZone instead!
     */
    @Deprecated
    public void interactionWithZone(GuiPlayField gui, int mouseX, int mouseY, PlayCard card, ZoneClient selectedZone)
        {}
    
    public PlayZone getZone()
    {
        return this.zone;
    }
    
    public int getPosX()
    {
        return this.posX;
    }
    
    public int getPosY()
    {
        return this.posY;
    }
    
    public int getSizeX()
    {
        return this.sizeX;
    }
    
    public int getSizeY()
    {
        return this.sizeY;
    }
    
    /**
     * Defaults for the hooks below: hidden cards may be previewed, hidden faces are not drawn, no
     * window opens, the top card is not selected on click, enemies may view the zone, and clicks
     * are not targets.
     */
    public boolean canSeeHiddenCards()
    {
        return true;
    }
    
    public boolean openWindowOnClick()
    {
        return false;
    }
    
    public boolean renderHiddenCards()
    {
        return false;
    }
    
    public boolean selectTopCardOnClick()
    {
        return false;
    }
    
    public int getIdClient()
    {
        return this.id;
    }
    
    public boolean canEnemyView()
    {
        return true;
    }
    
    public boolean clickIsTarget()
    {
        return false;
    }
}
