/*
 * Client-side duel screen: it draws a 256-pixel play mat with both sides' zones, life-point bars,
 * a phase button and utility buttons. A right-hand column shows either the duel or world chat, or
 * the contents of one zone or a revealed card. Zone and card picking happens inside the background
 * draw pass: a left click only sets a flag, and the next frame matches it against the ZoneClient
 * objects that initialize() builds, then clears it. Duel actions are encoded as Buffers that start
 * with byte 1 followed by an action type and sent through Dueling.channel, while receiveBytes
 * applies reveals, opponent targeting, chat, coin and dice results to the same selection fields
 * the renderer reads. Spectators get a read-only view: most buttons neither draw nor act for them,
 * and their chat input works only in world chat.
 */
package de.brineza.dueling.duel;

import de.brineza.dueling.Dueling;
import de.brineza.dueling.card.Card;
import de.brineza.dueling.card.CardToken;
import de.brineza.dueling.client.EventHandlerClient;
import de.brineza.dueling.client.ProxyClient;
import de.brineza.dueling.network.MessageDuelingServer;
import de.brineza.dueling.set.EnumRarity;

import java.io.IOException;
import java.util.ArrayList;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GuiPlayField extends GuiContainer
{
    /**
     * Texture drawn as the full 256x256 mat behind every zone at the start of each background
     * pass.
     */
    public static ResourceLocation background = new ResourceLocation("dueling:textures/gui/dueling_classic.png");
    
    public static ResourceLocation icons = new ResourceLocation("dueling:textures/gui/dueling_icons.png");
    /**
     * Sprite sheet for the phase button frames, life-point bar strips, the small life-point and
     * plus/minus buttons and the coin, dice and token icons; each draw call below picks its region
     * by fixed u/v coordinates.
     */
    public static ResourceLocation stuff = new ResourceLocation("dueling:textures/gui/gui_stuff.png");
    
    
    
    /**
     * Set by initialize(). Until then zones is null; the draw pass builds it on the first frame in
     * which the container is ready and the duel is in DUELING.
     */
    public boolean initialized;
    /**
     * Client zones indexed by server zone id: initialize() stores the wrapper for
     * playField.zones[k] at slot k, so an id received from the server can be looked up directly.
     */
    protected ZoneClient[] zones;
    
    
    /**
     * Local selection. A null selectedZone makes the draw pass treat the next click as picking a
     * zone; a non-null one makes every zone handle the click against it. rightClick() clears both
     * and reports the clear to the server.
     */
    public ZoneClient selectedZone;
    /**
     * The other side's target, set only by type 6 messages in receiveBytes; for a spectator the
     * player1 side lands here and the player2 side in selectedZone and selectedCard.
     */
    public ZoneClient enemySelectedZone;
    public PlayCard selectedCard;
    public PlayCard enemySelectedCard;
    /**
     * Zone whose cards fill the right-hand column. While it or revealedCard is set,
     * isChatVisible() is false and the chat is hidden.
     */
    public ZoneClient viewZone;
    /**
     * Card shown alone in the right-hand column after a type 5 sub-type 2 message;
     * interactViewZoneAndCard checks it before viewZone, so it takes precedence.
     */
    public PlayCard revealedCard;
    /**
     * True only while viewZone was opened by a type 5 reveal message; it lets face-down cards in
     * that zone be drawn with their face and show their info.
     */
    public boolean isViewZoneShown;
    
    /**
     * Screen x and y of the panel's top-left corner, (screen size - 256) / 2. Every draw helper
     * adds them, so zone and widget coordinates in this class are panel-relative. Example: a
     * 480-pixel-wide screen gives calcWidth 112.
     */
    public int calcWidth;
    public int calcHeight;
    
    
    
    /**
     * 1 after a left click until the end of the next dueling draw pass, which consumes it;
     * otherwise 0. Right clicks never set it; they go straight to rightClick().
     */
    private int clickedMouseButton;
    private GuiButton phaseButton;
    
    /**
     * Card whose large image and text are drawn left of the panel at the end of every background
     * pass; hovering a visible card in a zone or in the right-hand panel sets it.
     */
    public PlayCard drawnCard;
    
    private GuiTextField chatField;
    /**
     * Flipped by button 14. In this class it only changes the icon drawn on that button.
     */
    public boolean tokenMode;
    
    /**
     * Index of the first card in the zone grid of 15 slots (3 columns by 5 rows). It moves in
     * steps of 3, one row at a time, and checkViewIdx clamps it.
     */
    private int viewIdxStart = 0;
    /**
     * Number of newest chat lines skipped when drawing. 0 shows the latest lines, and checkChatIdx
     * keeps it between 0 and the line count minus the visible line count.
     */
    private int chatIdxStart = 0;
    /**
     * False shows this duel's chatMessages and sends typed text as a duel packet. True shows
     * EventHandlerClient.allChatMessages and sends text through the local player instead.
     */
    public boolean showOutsideChat = false;
    
    
    public void setDrawnCard(PlayCard card)
    {
        drawnCard = card;
    }
    
    /**
     * Fixes the panel at 256 by 256 through field_146999_f and field_147000_g and starts with
     * nothing selected, no view open and token mode off. calcWidth and calcHeight are computed
     * again in func_73866_w_, and the draw code uses those values.
     */
    public GuiPlayField(DuelContainer container)
    {
        super(container);
        
        
        this.field_146999_f = 256;
        this.field_147000_g = 256;
        
        initialized = false;
        
        this.selectedZone = null;
        this.selectedCard = null;
        this.clickedMouseButton = 0;
        
        
        this.calcWidth = (this.field_146294_l - this.field_146999_f) / 2;
        this.calcHeight = (this.field_146295_m - this.field_147000_g) / 2;
        
        drawnCard = null;
        this.isViewZoneShown = false;
        enemySelectedZone = null;
        // The field is declared further down beside the chat code. It starts empty, and only
        // receiveBytes adds to it (chat, coin and dice lines).
        this.chatMessages = new ArrayList<String>();
        this.tokenMode = false;
    }
    

    
    
    
    
    public DuelManager getDuelManager()
    {
        return this.getContainer().getDuelHolder().getDuelManager();
    }
    
    public PlayField getPlayField()
    {
        return this.getDuelManager().playField;
    }
    
    public EntityPlayer getEntityPlayer()
    {
        return this.getContainer().entityPlayer;
    }
    
    
    /**
     * Player drawn on the lower half: spectators always see player1 there, a duelist always sees
     * themselves. getTopPlayer gives the other one. receiveBytes uses both to put names in front
     * of chat lines.
     */
    public EntityPlayer getBottomPlayer()
    {
        return this.getRoleForPlayer() == EnumPlayRole.SPECTATOR ? this.getDuelManager().player1 : (this.getContainer().entityPlayer == this.getDuelManager().player2 ? this.getDuelManager().player2 : this.getDuelManager().player1);
    }
    
    public EntityPlayer getTopPlayer()
    {
        return this.getRoleForPlayer() == EnumPlayRole.SPECTATOR ? this.getDuelManager().player2 : (this.getContainer().entityPlayer == this.getDuelManager().player2 ? this.getDuelManager().player1 : this.getDuelManager().player2);
    }
    
    public boolean isEnemy(PlayZone zone1, PlayZone zone2)
    {
        return this.getPlayField().areZonesEnemy(zone1, zone2);
    }
    
    /**
     * Asks the duel manager for this client's role through getRoleForPlayerOrAdd on every call.
     * Most gates in this class compare the result with SPECTATOR.
     */
    public EnumPlayRole getRoleForPlayer()
    {
        return this.getDuelManager().getRoleForPlayerOrAdd(this.getEntityPlayer());
    }
    
    
    /**
     * True only for a duelist whose side flag equals control, where true stands for player1;
     * spectators control nothing.
     */
    public boolean isControlledByMe(boolean control)
    {
        if(this.getRoleForPlayer() == EnumPlayRole.SPECTATOR)
        {
            return false;
        }
        return control == this.getPlayerNr();
    }
    
    /**
     * Side flag used throughout the packets and layout: true when this client's player is the
     * duel's player1, false for player2 and for spectators.
     */
    public boolean getPlayerNr()
    {
        return this.getContainer().getDuelHolder().getDuelManager().player1 == this.getContainer().entityPlayer;
    }
    
    public String getPhaseButtonString(boolean showArrow)
    {
        return phaseByteToString(this.getContainer().getDuelHolder().getDuelManager().playField.phase, showArrow);
    }
    
    
    /**
     * Maps the phase byte to its label and, with showArrow, appends '>' and the next label. Phase
     * 2 gives "M1", or "M1>BP" with the arrow; phase 5 gives "EP>>>" because index 6 holds ">>".
     */
    public String phaseByteToString(byte phase, boolean showArrow)
    {
        String[] phaseNames = new String[] {"DP", "SP", "M1", "BP", "M2", "EP", ">>"};
        return phaseNames[phase] + (showArrow ? (">" + phaseNames[phase + 1]) : "");
    }
    
    
    
    
    
    
    
    
    
    /**
     * Same rule as isControlledByMe, applied to the zone's controll flag.
     */
    public boolean isUnderPlayerControll(ZoneClient zone)
    {
        if(this.getRoleForPlayer() == EnumPlayRole.SPECTATOR)
        {
            return false;
        }
        return this.getPlayerNr() == zone.controll;
    }
    
    
    /**
     * Creates the chat input box and registers buttons with ids 0 to 18, which func_146284_a
     * dispatches on. The anonymous button classes change only sound, drawing and hover index;
     * their enabled and visible flags stay as created. So a click can reach func_146284_a even
     * when a button was not drawn, and that method checks duel state and role again itself.
     */
    @Override
    public void func_73866_w_()
    {
        // Computed before super and before any widget is placed, because every position below is
        // offset from these two values.
        this.calcWidth = (this.field_146294_l - this.field_146999_f) / 2;
        this.calcHeight = (this.field_146295_m - this.field_147000_g) / 2;
        
        super.func_73866_w_();
        
        // Chat input box under the right-hand column at panel offset (259, 235), 78 by 18 pixels;
        // the calls that follow configure it once at creation.
        this.chatField = new GuiTextField(0, this.field_146289_q, this.calcWidth + 259, this.calcHeight + 235, 78, 18);
        this.chatField.func_146189_e(true);
        this.chatField.func_146193_g(16777215);
        this.chatField.func_146195_b(true);
        this.chatField.func_146203_f(100);
        
        // Send button (id 11) right of the chat box. It is drawn whenever the chat column is shown
        // but clicks audibly only when input is allowed, so a spectator in duel chat sees it drawn
        // but hears no click.
        this.field_146292_n.add(new GuiButton(11, this.calcWidth + 338, this.calcHeight + 234, 20, 20, "\u25B6")
        {
            @Override
            public void func_146113_a(SoundHandler soundHandlerIn)
            {
                if(isChatInputVisible() && GuiPlayField.this.getDuelManager().duelState == EnumDuelState.DUELING)
                {
                    super.func_146113_a(soundHandlerIn);
                }
            }
            
            @Override
            public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks)
            {
                if (this.field_146125_m && isChatButtonVisible() && GuiPlayField.this.getDuelManager().duelState == EnumDuelState.DUELING)
                {
                    FontRenderer fontrenderer = mc.field_71466_p;
                    mc.func_110434_K().func_110577_a(field_146122_a);
                    GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
                    // Hover is recomputed from the raw mouse position every frame, and
                    // func_146114_a turns it into the texture row index i used below.
                    this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
                    int i = this.func_146114_a(this.field_146123_n);
                    GlStateManager.func_179147_l();
                    GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
                    GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
                    // The button is drawn in two halves from the bound 200-pixel-wide button
                    // sheet: the left half from u 0 and the right half from u 200 - width / 2,
                    // both on row 46 + i * 20. Any width up to 200 therefore keeps both end caps.
                    this.func_73729_b(this.field_146128_h, this.field_146129_i, 0, 46 + i * 20, this.field_146120_f / 2, this.field_146121_g);
                    this.func_73729_b(this.field_146128_h + this.field_146120_f / 2, this.field_146129_i, 200 - this.field_146120_f / 2, 46 + i * 20, this.field_146120_f / 2, this.field_146121_g);
                    this.func_146119_b(mc, mouseX, mouseY);
                    // Label color priority: packedFGColour when set, else a dimmer value when
                    // disabled, else a highlight when hovered, else the default value.
                    int j = 14737632;

                    if (packedFGColour != 0)
                    {
                        j = packedFGColour;
                    }
                    else if (!this.field_146124_l)
                    {
                        j = 10526880;
                    }
                    else if (this.field_146123_n)
                    {
                        j = 16777120;
                    }

                    this.func_73732_a(fontrenderer, this.field_146126_j, this.field_146128_h + this.field_146120_f / 2, this.field_146129_i + (this.field_146121_g - 8) / 2, j);
                }
            }
        });
        
        // Scroll-up button (id 1) above the right-hand column. It moves the chat toward older
        // lines, or the zone grid up one row, depending on which of the two is shown. It is drawn
        // and audible only for duelists while DUELING.
        this.field_146292_n.add(new GuiButton(1, this.calcWidth + 258, this.calcHeight + 22, 100, 20, "\u25B2")
        {
            @Override
            public void func_146113_a(SoundHandler soundHandlerIn)
            {
                // The click sound is played here directly rather than through super, so the check
                // can include duel state and role; spectators and non-dueling states get no sound.
                if(this.field_146124_l && GuiPlayField.this.getDuelManager().duelState == EnumDuelState.DUELING && GuiPlayField.this.getRoleForPlayer() != EnumPlayRole.SPECTATOR)
                {
                    soundHandlerIn.func_147682_a(PositionedSoundRecord.func_184371_a(SoundEvents.field_187909_gi, 1.0F));
                }
            }
            
            @Override
            public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks)
            {
                if (this.field_146124_l && GuiPlayField.this.getDuelManager().duelState == EnumDuelState.DUELING && GuiPlayField.this.getRoleForPlayer() != EnumPlayRole.SPECTATOR)
                {
                    FontRenderer fontrenderer = mc.field_71466_p;
                    mc.func_110434_K().func_110577_a(field_146122_a);
                    GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
                    this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
                    int i = this.func_146114_a(this.field_146123_n);
                    GlStateManager.func_179147_l();
                    GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
                    GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
                    this.func_73729_b(this.field_146128_h, this.field_146129_i, 0, 46 + i * 20, this.field_146120_f / 2, this.field_146121_g);
                    this.func_73729_b(this.field_146128_h + this.field_146120_f / 2, this.field_146129_i, 200 - this.field_146120_f / 2, 46 + i * 20, this.field_146120_f / 2, this.field_146121_g);
                    this.func_146119_b(mc, mouseX, mouseY);
                    int j = 14737632;

                    if (packedFGColour != 0)
                    {
                        j = packedFGColour;
                    }
                    else if (!this.field_146124_l)
                    {
                        j = 10526880;
                    }
                    else if (this.field_146123_n)
                    {
                        j = 16777120;
                    }

                    this.func_73732_a(fontrenderer, this.field_146126_j, this.field_146128_h + this.field_146120_f / 2, this.field_146129_i + (this.field_146121_g - 8) / 2, j);
                }
            }
            
            // Returns 0, the index the stock method gives a disabled button, to grey the arrow at
            // the end of its range; otherwise the stock index. In chat mode the end is reached
            // once chatIdxStart exceeds size - max - 1. With 50 lines and max 38 that happens at
            // 12.
            @Override
            protected int func_146114_a(boolean mouseOver)
            {
                if(isChatVisible())
                {
                    // Visible line count, computed as in checkChatIdx: 172 pixels trimmed to whole
                    // font lines, then doubled because chat is drawn at half scale. With a font
                    // height of 9: 172 - 1 = 171, and 2 * 171 / 9 = 38.
                    int sizeY = 172;
                    sizeY -= 172 % GuiPlayField.this.field_146289_q.field_78288_b;
                    int max = (2 * sizeY) / GuiPlayField.this.field_146289_q.field_78288_b;
                    
                    if(chatIdxStart > getCurrentChatMessages().size() - max - 1)
                    {
                        return 0;
                    }
                }
                else
                {
                    // In zone mode the top is index 0. A revealed card has no grid, so the arrow
                    // is greyed then too.
                    if(revealedCard != null || viewIdxStart <= 0)
                    {
                        return 0;
                    }
                }
                return super.func_146114_a(mouseOver);
            }
        });
        // Scroll-down button (id 2) under the right-hand column: toward newer chat lines, or one
        // row further down the zone grid.
        this.field_146292_n.add(new GuiButton(2, this.calcWidth + 258, this.calcHeight + 214, 100, 20, "\u25BC")
        {
            @Override
            public void func_146113_a(SoundHandler soundHandlerIn)
            {
                if(this.field_146124_l && GuiPlayField.this.getDuelManager().duelState == EnumDuelState.DUELING && GuiPlayField.this.getRoleForPlayer() != EnumPlayRole.SPECTATOR)
                {
                    soundHandlerIn.func_147682_a(PositionedSoundRecord.func_184371_a(SoundEvents.field_187909_gi, 1.0F));
                }
            }
            
            @Override
            public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks)
            {
                if (this.field_146124_l && GuiPlayField.this.getDuelManager().duelState == EnumDuelState.DUELING && GuiPlayField.this.getRoleForPlayer() != EnumPlayRole.SPECTATOR)
                {
                    FontRenderer fontrenderer = mc.field_71466_p;
                    mc.func_110434_K().func_110577_a(field_146122_a);
                    GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
                    this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
                    int i = this.func_146114_a(this.field_146123_n);
                    GlStateManager.func_179147_l();
                    GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
                    GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
                    this.func_73729_b(this.field_146128_h, this.field_146129_i, 0, 46 + i * 20, this.field_146120_f / 2, this.field_146121_g);
                    this.func_73729_b(this.field_146128_h + this.field_146120_f / 2, this.field_146129_i, 200 - this.field_146120_f / 2, 46 + i * 20, this.field_146120_f / 2, this.field_146121_g);
                    this.func_146119_b(mc, mouseX, mouseY);
                    int j = 14737632;

                    if (packedFGColour != 0)
                    {
                        j = packedFGColour;
                    }
                    else if (!this.field_146124_l)
                    {
                        j = 10526880;
                    }
                    else if (this.field_146123_n)
                    {
                        j = 16777120;
                    }

                    this.func_73732_a(fontrenderer, this.field_146126_j, this.field_146128_h + this.field_146120_f / 2, this.field_146129_i + (this.field_146121_g - 8) / 2, j);
                }
            }
            
            @Override
            protected int func_146114_a(boolean mouseOver)
            {
                // In chat, 0 is the newest position, so the arrow is greyed there.
                if(isChatVisible())
                {
                    if(chatIdxStart <= 0)
                    {
                        return 0;
                    }
                }
                else
                {
                    if(revealedCard != null)
                    {
                        return 0;
                    }
                    else
                    {
                        // Reached only with viewZone set, since chat is hidden and no card is
                        // revealed. The same limit is computed in checkViewIdx. With 20 cards:
                        // calc = 5, then 5 + 1 + (9 % 3) = 6, so the arrow greys once viewIdxStart
                        // exceeds 3, i.e. at 6, when the grid shows cards 6 to 19.
                        int calc = viewZone.zone.cards.size() - 15;
                        
                        calc += 1 + (calc + 4) % 3;
                        
                        if(viewIdxStart > calc - 3)
                        {
                            return 0;
                        }
                    }
                }
                return super.func_146114_a(mouseOver);
            }
        });
        
        // Phase button (id 0), 32x32 in the middle of the mat, drawn from the stuff sheet for
        // everyone while DUELING. func_146284_a acts on it only for the duelist whose turn it is.
        this.field_146292_n.add(this.phaseButton = new GuiButton(0, this.calcWidth + 180, this.calcHeight + 112, 32, 32, "")
        {
            @Override
            public void func_146113_a(SoundHandler soundHandlerIn)
            {
                if(this.field_146124_l && GuiPlayField.this.getDuelManager().duelState == EnumDuelState.DUELING && GuiPlayField.this.getRoleForPlayer() != EnumPlayRole.SPECTATOR)
                {
                    soundHandlerIn.func_147682_a(PositionedSoundRecord.func_184371_a(SoundEvents.field_187909_gi, 1.0F));
                }
            }
            
            @Override
            public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks)
            {
                if (this.field_146124_l && GuiPlayField.this.getDuelManager().duelState == EnumDuelState.DUELING)
                {
                    FontRenderer fontrenderer = mc.field_71466_p;
                    mc.func_110434_K().func_110577_a(GuiPlayField.stuff);
                    GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
                    this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
                    int i = this.func_146114_a(this.field_146123_n);
                    GlStateManager.func_179147_l();
                    GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
                    GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
                    
                    boolean isSpec = GuiPlayField.this.getDuelManager().getRoleForPlayerOrAdd(GuiPlayField.this.getContainer().entityPlayer) == EnumPlayRole.SPECTATOR;
                    
                    // True when the turn flag equals this client's side flag. A spectator's frame
                    // does not use it; their label highlight is also gated by isSpec.
                    boolean onTurn = GuiPlayField.this.getDuelManager().playField.player1Turn == GuiPlayField.this.getPlayerNr();
                    
                    // Duelists see a hover-aware frame (column 0, row i * 32) on their own turn
                    // and a fixed frame at (32, 0) otherwise. Spectators see (0, 32) during
                    // player2's turn and (32, 0) during player1's.
                    if(!isSpec)
                    {
                        if(onTurn)
                        {
                            this.func_73729_b(this.field_146128_h, this.field_146129_i, 0, i * 32, this.field_146120_f, this.field_146121_g);
                        }
                        else
                        {
                            this.func_73729_b(this.field_146128_h, this.field_146129_i, 32, 0, this.field_146120_f, this.field_146121_g);
                        }
                    }
                    else
                    {
                        if(!GuiPlayField.this.getContainer().getDuelHolder().getDuelManager().playField.player1Turn)
                        {
                            this.func_73729_b(this.field_146128_h, this.field_146129_i, 0, 32, this.field_146120_f, this.field_146121_g);
                        }
                        else
                        {
                            this.func_73729_b(this.field_146128_h, this.field_146129_i, 32, 0, this.field_146120_f, this.field_146121_g);
                        }
                    }
                    this.func_146119_b(mc, mouseX, mouseY);
                    
                    int j = 14737632;
                    
                    // Highlight color and the next-phase arrow appear only when a click would act:
                    // hovered, on this client's turn, and not a spectator.
                    if(this.field_146123_n && onTurn && !isSpec)
                    {
                        j = 16777120;
                    }

                    this.func_73732_a(fontrenderer, GuiPlayField.this.getPhaseButtonString(this.field_146123_n && onTurn && !isSpec), this.field_146128_h + this.field_146120_f / 2, this.field_146129_i + (this.field_146121_g - 8) / 2, j);
                }
            }
            
            // Index 0 normal, 1 hovered, 2 disabled, used as row i * 32 of the stuff sheet.
            @Override
            protected int func_146114_a(boolean mouseOver)
            {
                int i = 0;

                if (!this.field_146124_l)
                {
                    i = 2;
                }
                else if (mouseOver)
                {
                    i = 1;
                }
                
                return i;
            }
        });
        
        //LP buttons:
        this.field_146292_n.add(createLPButton(this, 3, this.calcWidth + 112, this.calcHeight + 120, 8, 8, "+"));
        // The plus row at y 120 and the minus row at y 128 form a 4 by 2 grid of 8-pixel buttons.
        // func_146284_a maps ids 3 to 6 to +1000, +100, +10 and +1 and ids 7 to 10 to the same
        // amounts negated, always for this client's own side.
        this.field_146292_n.add(createLPButton(this, 4, this.calcWidth + 120, this.calcHeight + 120, 8, 8, "+"));
        this.field_146292_n.add(createLPButton(this, 5, this.calcWidth + 128, this.calcHeight + 120, 8, 8, "+"));
        this.field_146292_n.add(createLPButton(this, 6, this.calcWidth + 136, this.calcHeight + 120, 8, 8, "+"));
        
        this.field_146292_n.add(createLPButton(this, 7, this.calcWidth + 112, this.calcHeight + 128, 8, 8, "-"));
        this.field_146292_n.add(createLPButton(this, 8, this.calcWidth + 120, this.calcHeight + 128, 8, 8, "-"));
        this.field_146292_n.add(createLPButton(this, 9, this.calcWidth + 128, this.calcHeight + 128, 8, 8, "-"));
        this.field_146292_n.add(createLPButton(this, 10, this.calcWidth + 136, this.calcHeight + 128, 8, 8, "-"));
        
        
        // Coin button (id 12): a 16x16 frame from (96, i * 16) with the icon from (112, 0) drawn
        // over it. A click posts a chat line and asks for a flip with type 8.
        this.field_146292_n.add(new GuiButton(12, this.calcWidth + 44, this.calcHeight + 112, 16, 16, "")
        {
            @Override
            public void func_146113_a(SoundHandler soundHandlerIn)
            {
                if((GuiPlayField.this.getDuelManager().duelState == EnumDuelState.DUELING && GuiPlayField.this.getRoleForPlayer() != EnumPlayRole.SPECTATOR))
                {
                    super.func_146113_a(soundHandlerIn);
                }
            }
            
            @Override
            public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks)
            {
                if (this.field_146125_m && GuiPlayField.this.getDuelManager().duelState == EnumDuelState.DUELING && GuiPlayField.this.getRoleForPlayer() != EnumPlayRole.SPECTATOR)
                {
                    mc.func_110434_K().func_110577_a(GuiPlayField.stuff);
                    GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
                    this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
                    int i = this.func_146114_a(this.field_146123_n);
                    GlStateManager.func_179147_l();
                    GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
                    GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
                    
                    this.func_73729_b(this.field_146128_h, this.field_146129_i, 96, i * 16, this.field_146120_f, this.field_146121_g);
                    this.func_73729_b(this.field_146128_h, this.field_146129_i, 112, 0, this.field_146120_f, this.field_146121_g);
                    
                    this.func_146119_b(mc, mouseX, mouseY);
                }
            }
            
            @Override
            protected int func_146114_a(boolean mouseOver)
            {
                int i = 0;

                if (!this.field_146124_l)
                {
                    i = 2;
                }
                else if (mouseOver)
                {
                    i = 1;
                }
                
                return i;
            }
        });
        // Dice button (id 13), same frame as the coin with the icon from (128, 0); a click asks
        // for a roll with type 9.
        this.field_146292_n.add(new GuiButton(13, this.calcWidth + 60, this.calcHeight + 112, 16, 16, "")
        {
            @Override
            public void func_146113_a(SoundHandler soundHandlerIn)
            {
                if((GuiPlayField.this.getDuelManager().duelState == EnumDuelState.DUELING && GuiPlayField.this.getRoleForPlayer() != EnumPlayRole.SPECTATOR))
                {
                    super.func_146113_a(soundHandlerIn);
                }
            }
            
            @Override
            public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks)
            {
                if (this.field_146125_m && GuiPlayField.this.getDuelManager().duelState == EnumDuelState.DUELING && GuiPlayField.this.getRoleForPlayer() != EnumPlayRole.SPECTATOR)
                {
                    mc.func_110434_K().func_110577_a(GuiPlayField.stuff);
                    GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
                    this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
                    int i = this.func_146114_a(this.field_146123_n);
                    GlStateManager.func_179147_l();
                    GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
                    GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
                    
                    this.func_73729_b(this.field_146128_h, this.field_146129_i, 96, i * 16, this.field_146120_f, this.field_146121_g);
                    this.func_73729_b(this.field_146128_h, this.field_146129_i, 128, 0, this.field_146120_f, this.field_146121_g);
                    
                    this.func_146119_b(mc, mouseX, mouseY);
                }
            }
            
            @Override
            protected int func_146114_a(boolean mouseOver)
            {
                int i = 0;

                if (!this.field_146124_l)
                {
                    i = 2;
                }
                else if (mouseOver)
                {
                    i = 1;
                }
                
                return i;
            }
        });
        // Token toggle (id 14). The icon switches between (160, 0) and (176, 0) with tokenMode,
        // and the toggle itself sends nothing.
        this.field_146292_n.add(new GuiButton(14, this.calcWidth + 60, this.calcHeight + 128, 16, 16, "")
        {
            @Override
            public void func_146113_a(SoundHandler soundHandlerIn)
            {
                if((GuiPlayField.this.getDuelManager().duelState == EnumDuelState.DUELING && GuiPlayField.this.getRoleForPlayer() != EnumPlayRole.SPECTATOR))
                {
                    super.func_146113_a(soundHandlerIn);
                }
            }
            
            @Override
            public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks)
            {
                if (this.field_146125_m && GuiPlayField.this.getDuelManager().duelState == EnumDuelState.DUELING && GuiPlayField.this.getRoleForPlayer() != EnumPlayRole.SPECTATOR)
                {
                    mc.func_110434_K().func_110577_a(GuiPlayField.stuff);
                    GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
                    this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
                    int i = this.func_146114_a(this.field_146123_n);
                    GlStateManager.func_179147_l();
                    GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
                    GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
                    
                    this.func_73729_b(this.field_146128_h, this.field_146129_i, 96, i * 16, this.field_146120_f, this.field_146121_g);
                    this.func_73729_b(this.field_146128_h, this.field_146129_i, GuiPlayField.this.tokenMode ? 160 : 176, 0, this.field_146120_f, this.field_146121_g);
                    
                    this.func_146119_b(mc, mouseX, mouseY);
                }
            }
            
            @Override
            protected int func_146114_a(boolean mouseOver)
            {
                int i = 0;

                if (!this.field_146124_l)
                {
                    i = 2;
                }
                else if (mouseOver)
                {
                    i = 1;
                }
                
                return i;
            }
        });
        
        // Increment button (id 15), 16x8 at (44, 128). func_146284_a sends it as type 11 with the
        // selected zone id and +1, only while an own zone passing isFieldSpell, isST, isMonster or
        // isPendulum is selected.
        this.field_146292_n.add(new GuiButton(15, this.calcWidth + 44, this.calcHeight + 128, 16, 8, "+")
        {
            @Override
            public void func_146113_a(SoundHandler soundHandlerIn)
            {
                if((GuiPlayField.this.getDuelManager().duelState == EnumDuelState.DUELING && GuiPlayField.this.getRoleForPlayer() != EnumPlayRole.SPECTATOR))
                {
                    super.func_146113_a(soundHandlerIn);
                }
            }
            
            @Override
            public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks)
            {
                if (this.field_146125_m && GuiPlayField.this.getDuelManager().duelState == EnumDuelState.DUELING && GuiPlayField.this.getRoleForPlayer() != EnumPlayRole.SPECTATOR)
                {
                    FontRenderer fontrenderer = mc.field_71466_p;
                    mc.func_110434_K().func_110577_a(GuiPlayField.stuff);
                    GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
                    this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
                    int i = this.func_146114_a(this.field_146123_n);
                    GlStateManager.func_179147_l();
                    GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
                    GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
                    this.func_73729_b(this.field_146128_h, this.field_146129_i, 144, 0 + i * 8, this.field_146120_f, this.field_146121_g);
                    this.func_146119_b(mc, mouseX, mouseY);

                    int j = 16777215;

                    if (this.field_146123_n)
                    {
                        j = 16777120;
                    }

                    this.func_73732_a(fontrenderer, this.field_146126_j, this.field_146128_h + this.field_146120_f / 2, this.field_146129_i + (this.field_146121_g - 8) / 2, j);
                }
            }
            
            // 8-pixel rows in column 144 of the stuff sheet: 0 normal, 1 hovered plus, 3 disabled.
            // The minus button uses row 2 for its hover, so both buttons share one strip.
            @Override
            protected int func_146114_a(boolean mouseOver)
            {
                int i = 0;

                if (!this.field_146124_l)
                {
                    i = 3;
                }
                else if (mouseOver)
                {
                    i = 1;
                }
                
                return i;
            }
        });
        // Decrement button (id 16) directly below, same rules as id 15 with -1.
        this.field_146292_n.add(new GuiButton(16, this.calcWidth + 44, this.calcHeight + 136, 16, 8, "-")
        {
            @Override
            public void func_146113_a(SoundHandler soundHandlerIn)
            {
                if((GuiPlayField.this.getDuelManager().duelState == EnumDuelState.DUELING && GuiPlayField.this.getRoleForPlayer() != EnumPlayRole.SPECTATOR))
                {
                    super.func_146113_a(soundHandlerIn);
                }
            }
            
            @Override
            public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks)
            {
                if (this.field_146125_m && GuiPlayField.this.getDuelManager().duelState == EnumDuelState.DUELING && GuiPlayField.this.getRoleForPlayer() != EnumPlayRole.SPECTATOR)
                {
                    FontRenderer fontrenderer = mc.field_71466_p;
                    mc.func_110434_K().func_110577_a(GuiPlayField.stuff);
                    GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
                    this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
                    int i = this.func_146114_a(this.field_146123_n);
                    GlStateManager.func_179147_l();
                    GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
                    GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
                    this.func_73729_b(this.field_146128_h, this.field_146129_i, 144, 0 + i * 8, this.field_146120_f, this.field_146121_g);
                    this.func_146119_b(mc, mouseX, mouseY);

                    int j = 16777215;

                    if (this.field_146123_n)
                    {
                        j = 16777120;
                    }

                    this.func_73732_a(fontrenderer, this.field_146126_j, this.field_146128_h + this.field_146120_f / 2, this.field_146129_i + (this.field_146121_g - 8) / 2, j);
                }
            }
            
            @Override
            protected int func_146114_a(boolean mouseOver)
            {
                int i = 0;

                if (!this.field_146124_l)
                {
                    i = 3;
                }
                else if (mouseOver)
                {
                    i = 2;
                }
                
                return i;
            }
        });
        
        // World chat tab (id 18) at the top right of the column; a click sets showOutsideChat. It
        // is drawn only while chat input is allowed, so a spectator viewing duel chat does not see
        // it drawn, although func_146284_a still handles its id.
        this.field_146292_n.add(new GuiButton(18, this.calcWidth + 338, this.calcHeight + 2, 20, 20, "\u25B6")
        {
            @Override
            public void func_146113_a(SoundHandler soundHandlerIn)
            {
                if(isChatInputVisible() && GuiPlayField.this.getDuelManager().duelState == EnumDuelState.DUELING)
                {
                    super.func_146113_a(soundHandlerIn);
                }
            }
            
            @Override
            public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks)
            {
                if (this.field_146125_m && isChatInputVisible() && GuiPlayField.this.getDuelManager().duelState == EnumDuelState.DUELING)
                {
                    FontRenderer fontrenderer = mc.field_71466_p;
                    mc.func_110434_K().func_110577_a(field_146122_a);
                    GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
                    this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
                    int i = this.func_146114_a(this.field_146123_n);
                    GlStateManager.func_179147_l();
                    GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
                    GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
                    this.func_73729_b(this.field_146128_h, this.field_146129_i, 0, 46 + i * 20, this.field_146120_f / 2, this.field_146121_g);
                    this.func_73729_b(this.field_146128_h + this.field_146120_f / 2, this.field_146129_i, 200 - this.field_146120_f / 2, 46 + i * 20, this.field_146120_f / 2, this.field_146121_g);
                    this.func_146119_b(mc, mouseX, mouseY);
                    int j = 14737632;

                    if (packedFGColour != 0)
                    {
                        j = packedFGColour;
                    }
                    else if (!this.field_146124_l)
                    {
                        j = 10526880;
                    }
                    else if (this.field_146123_n)
                    {
                        j = 16777120;
                    }

                    this.func_73732_a(fontrenderer, this.field_146126_j, this.field_146128_h + this.field_146120_f / 2, this.field_146129_i + (this.field_146121_g - 8) / 2, j);
                }
            }
            
            @Override
            protected int func_146114_a(boolean mouseOver)
            {
                int i = 1;

                // Index 0 while world chat is already shown greys it as the active tab; otherwise
                // 1, or 2 when hovered.
                if (!this.field_146124_l || showOutsideChat)
                {
                    i = 0;
                }
                else if (mouseOver)
                {
                    i = 2;
                }
                
                return i;
            }
        });
        
        // Duel chat tab (id 17) at the top left of the column, drawn whenever chat is visible.
        this.field_146292_n.add(new GuiButton(17, this.calcWidth + 258, this.calcHeight + 2, 20, 20, "\u25C0")
        {
            @Override
            public void func_146113_a(SoundHandler soundHandlerIn)
            {
                if(isChatButtonVisible() && GuiPlayField.this.getDuelManager().duelState == EnumDuelState.DUELING)
                {
                    super.func_146113_a(soundHandlerIn);
                }
            }
            
            @Override
            public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks)
            {
                if (this.field_146125_m && isChatButtonVisible() && GuiPlayField.this.getDuelManager().duelState == EnumDuelState.DUELING)
                {
                    FontRenderer fontrenderer = mc.field_71466_p;
                    mc.func_110434_K().func_110577_a(field_146122_a);
                    GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
                    this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
                    int i = this.func_146114_a(this.field_146123_n);
                    GlStateManager.func_179147_l();
                    GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
                    GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
                    this.func_73729_b(this.field_146128_h, this.field_146129_i, 0, 46 + i * 20, this.field_146120_f / 2, this.field_146121_g);
                    this.func_73729_b(this.field_146128_h + this.field_146120_f / 2, this.field_146129_i, 200 - this.field_146120_f / 2, 46 + i * 20, this.field_146120_f / 2, this.field_146121_g);
                    this.func_146119_b(mc, mouseX, mouseY);
                    int j = 14737632;

                    if (packedFGColour != 0)
                    {
                        j = packedFGColour;
                    }
                    else if (!this.field_146124_l)
                    {
                        j = 10526880;
                    }
                    else if (this.field_146123_n)
                    {
                        j = 16777120;
                    }

                    this.func_73732_a(fontrenderer, this.field_146126_j, this.field_146128_h + this.field_146120_f / 2, this.field_146129_i + (this.field_146121_g - 8) / 2, j);
                }
            }
            
            @Override
            protected int func_146114_a(boolean mouseOver)
            {
                int i = 1;

                // Greyed while duel chat is the one shown, mirroring the world tab.
                if (!this.field_146124_l || !showOutsideChat)
                {
                    i = 0;
                }
                else if (mouseOver)
                {
                    i = 2;
                }
                
                return i;
            }
        });
    }
    
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }
    
    /**
     * Creates one ZoneClient per server zone at the slot equal to its id and places it on the mat.
     * Zones reached through idx1 go on the lower half with control flag getPlayerNr(); those
     * through idx2 go on the upper half with the opposite flag. A duelist who is player1 gets the
     * block starting at 0 below; anyone else gets the block starting at off below. It also tells
     * the container that the GUI is initialised, which the draw pass checks.
     */
    public void initialize()
    {
        this.initialized = true;
        this.getContainer().setGuiInitialized();
        int length = this.getContainer().getDuelHolder().getDuelManager().playField.zones.length;
        
        int off = this.getContainer().getDuelHolder().getDuelManager().playField.getOff(false);
        
        this.zones = new ZoneClient[length];
        
        int idx1 = 0;
        int idx2 = 0;
        // The two middle-row zones, ids 32 and 33: the side whose block starts at 0 gets 32 and
        // the other side gets 33.
        int link1 = 32;
        int link2 = 32;
        if(this.getPlayerNr() && this.getRoleForPlayer() != EnumPlayRole.SPECTATOR)
        {
            idx2 = off;
            link2 += 1;
        }
        else
        {
            idx1 = off;
            link1 += 1;
        }
        
        
        // Hand, deck, graveyard, banished and extra deck take the first five ids of each block in
        // this order. The id tests below expect them at 0 to 4 and 16 to 20, with the field spell
        // zone at 5 and 21.
        this.zones[idx1] = new ZoneClientHand(idx1, this.getContainer().getDuelHolder().getDuelManager().playField.zones[idx1], 18, 214, this.getPlayerNr()).setName("Your Hand");
        this.zones[idx2] = new ZoneClientHand(idx2, this.getContainer().getDuelHolder().getDuelManager().playField.zones[idx2], 18, 10, !this.getPlayerNr()).setName("Opponent's Hand");
        idx1++;
        idx2++;
        
        this.zones[idx1] = new ZoneClientDeck(idx1, this.getContainer().getDuelHolder().getDuelManager().playField.zones[idx1], 214, 180, this.getPlayerNr()).setName("Your Deck");
        this.zones[idx2] = new ZoneClientDeck(idx2, this.getContainer().getDuelHolder().getDuelManager().playField.zones[idx2], 18, 44, !this.getPlayerNr()).setName("Opponent's Deck");
        idx1++;
        idx2++;
        
        this.zones[idx1] = new ZoneClientGraveyard(idx1, this.getContainer().getDuelHolder().getDuelManager().playField.zones[idx1], 214, 146, this.getPlayerNr()).setName("Your Graveyard");
        this.zones[idx2] = new ZoneClientGraveyard(idx2, this.getContainer().getDuelHolder().getDuelManager().playField.zones[idx2], 18, 78, !this.getPlayerNr()).setName("Opponent's Graveyard");
        idx1++;
        idx2++;
        
        this.zones[idx1] = new ZoneClientBanished(idx1, this.getContainer().getDuelHolder().getDuelManager().playField.zones[idx1], 214, 112, this.getPlayerNr()).setName("Your Banished");
        this.zones[idx2] = new ZoneClientBanished(idx2, this.getContainer().getDuelHolder().getDuelManager().playField.zones[idx2], 18, 112, !this.getPlayerNr()).setName("Opponent's Banished");
        idx1++;
        idx2++;
        
        this.zones[idx1] = new ZoneClientExtraDeck(idx1, this.getContainer().getDuelHolder().getDuelManager().playField.zones[idx1], 18, 180, this.getPlayerNr()).setName("Your Extra Deck");
        this.zones[idx2] = new ZoneClientExtraDeck(idx2, this.getContainer().getDuelHolder().getDuelManager().playField.zones[idx2], 214, 44, !this.getPlayerNr()).setName("Opponent's Extra Deck");
        idx1++;
        idx2++;
        
        this.zones[idx1] = new ZoneClientFieldSpell(idx1, this.getContainer().getDuelHolder().getDuelManager().playField.zones[idx1], 18, 146, this.getPlayerNr());
        this.zones[idx2] = new ZoneClientFieldSpell(idx2, this.getContainer().getDuelHolder().getDuelManager().playField.zones[idx2], 214, 78, !this.getPlayerNr());
        idx1++;
        // idx1 steps by one, but idx2 jumps by five. The upper side is mirrored left to right from
        // here, so its column walk starts at the block's highest pendulum id and runs downward.
        idx2 += 5;
        
        // Pendulum zones sit at the two ends of the back row. With blocks 0 and 16, i = 0 puts id
        // 6 at x 44 below and id 26 at x 44 above. i = 1 adds and subtracts 4, putting id 10 and
        // id 22 at x 180, so idx1 ends at 10 and idx2 at 22.
        for(int i = 0; i < 2; ++i)
        {
            idx1 += i * 4;
            idx2 -= i * 4;
            
            this.zones[idx1] = new ZoneClientSTPendulum(idx1, this.getContainer().getDuelHolder().getDuelManager().playField.zones[idx1], 44 + i * 136, 180, this.getPlayerNr());
            this.zones[idx2] = new ZoneClientSTPendulum(idx2, this.getContainer().getDuelHolder().getDuelManager().playField.zones[idx2], 44 + i * 136, 44, !this.getPlayerNr());
        }
        // Moves to the ids between the pendulum ends: 10 - 3 = 7 below, 22 + 3 = 25 above.
        idx1 -= 3;
        idx2 += 3;
        
        // Three zones at x 78, 112 and 146: ids 7, 8, 9 below and 25, 24, 23 above, so the upper
        // row is mirrored as seen from the other player.
        for(int i = 0; i < 3; ++i)
        {
            this.zones[idx1] = new ZoneClientST(idx1, this.getContainer().getDuelHolder().getDuelManager().playField.zones[idx1], 78 + i * 34, 180, this.getPlayerNr());
            this.zones[idx2] = new ZoneClientST(idx2, this.getContainer().getDuelHolder().getDuelManager().playField.zones[idx2], 78 + i * 34, 44, !this.getPlayerNr());
            idx1++;
            idx2--;
        }
        // idx1 goes from 10 to 11 and idx2 from 22 to 31, the first monster ids of each side.
        idx1++;
        idx2 += 9; 
        
        // Five monster zones from x 44 to 180 in steps of 34: ids 11 to 15 below and 31 down to 27
        // above.
        for(int i = 0; i < 5; ++i)
        {
            this.zones[idx1] = new ZoneClientMonster(idx1, this.getContainer().getDuelHolder().getDuelManager().playField.zones[idx1], 44 + i * 34, 146, this.getPlayerNr());
            this.zones[idx2] = new ZoneClientMonster(idx2, this.getContainer().getDuelHolder().getDuelManager().playField.zones[idx2], 44 + i * 34, 78, !this.getPlayerNr());
            idx1++;
            idx2--;
        }
        
        // Middle-row zones, the lower side's at x 78 and the upper side's at x 146. The highest
        // index written is 33, so playField.zones must hold at least 34 entries.
        this.zones[link1] = new ZoneClientMonster(link1, this.getContainer().getDuelHolder().getDuelManager().playField.zones[link1], 78, 112, this.getPlayerNr());
        this.zones[link2] = new ZoneClientMonster(link2, this.getContainer().getDuelHolder().getDuelManager().playField.zones[link2], 146, 112, !this.getPlayerNr());
        
        
    }
    
    /**
     * Hand lookup by side flag using fixed slots 0 and 16. The draw and click code calls it with
     * getPlayerNr() to get this client's own side for isEnemy tests.
     */
    public ZoneClient getHandForPlayer(boolean player1)
    {
        return player1 ? this.zones[0] : this.zones[16];
    }
    
    /**
     * These tests classify a zone by server id and accept either side's id: hand 0 or 16, deck 1
     * or 17, graveyard 2 or 18, banished 3 or 19, extra deck 4 or 20, field spell 5 or 21.
     */
    public boolean isHand(ZoneClient zone)
    {
        return zone.zone.getId() == 0 || zone.zone.getId() == 16;
    }
    
    public boolean isDeck(ZoneClient zone)
    {
        return zone.zone.getId() == 1 || zone.zone.getId() == 17;
    }
    
    public boolean isGraveyard(ZoneClient zone)
    {
        return zone.zone.getId() == 2 || zone.zone.getId() == 18;
    }
    
    public boolean isBanished(ZoneClient zone)
    {
        return zone.zone.getId() == 3 || zone.zone.getId() == 19;
    }
    
    public boolean isExtraDeck(ZoneClient zone)
    {
        return zone.zone.getId() == 4 || zone.zone.getId() == 20;
    }
    
    public boolean isFieldSpell(ZoneClient zone)
    {
        return zone.zone.getId() == 5 || zone.zone.getId() == 21;
    }
    
    /**
     * Pendulum ids are the two ends of each back row: 6 and 10 on one side, 22 and 26 on the
     * other.
     */
    public boolean isPendulum(ZoneClient zone)
    {
        return zone.zone.getId() == 6 || zone.zone.getId() == 10 || zone.zone.getId() == 22 || zone.zone.getId() == 26;
    }
    
    /**
     * Strict bounds give 7 to 9 and 23 to 25, leaving out the pendulum ends.
     */
    public boolean isST(ZoneClient zone)
    {
        return ((zone.zone.getId() > 6) && (zone.zone.getId() < 10)) || ((zone.zone.getId() > 22) && (zone.zone.getId() < 26));
    }
    
    /**
     * Ids 11 to 15 and 27 to 31 only. isMonster below adds the middle-row ids 32 and 33 through
     * isLink.
     */
    public boolean isMonsterOnly(ZoneClient zone)
    {
        return ((zone.zone.getId() > 10) && (zone.zone.getId() < 16)) || ((zone.zone.getId() > 26) && (zone.zone.getId() < 32));
    }
    
    public boolean isMonster(ZoneClient zone)
    {
        return ((zone.zone.getId() > 10) && (zone.zone.getId() < 16)) || ((zone.zone.getId() > 26) && (zone.zone.getId() < 32)) || isLink(zone);
    }
    
    public boolean isLink(ZoneClient zone)
    {
        return zone.zone.getId() == 32 || zone.zone.getId() == 33;
    }
    
    
    
    
    
    
    /**
     * Draws the mat every frame and, while the duel runs, also resolves the pending left click.
     * Order: background, lazy initialize(), zone backgrounds, a dim overlay when something is
     * selected, zones with click handling, the right-hand column, life-point bars, then clearing
     * clickedMouseButton so a click is used in one frame only. The hovered card's info comes last.
     */
    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
    {
        this.func_146270_b(0);
        GL11.glColor4f(1,1,1,1);
        this.field_146297_k.func_110434_K().func_110577_a(background);
        this.func_73729_b(this.calcWidth, this.calcHeight, 0, 0, this.field_146999_f, this.field_147000_g);
        // Nothing duel-related is drawn until the container is initialised and the duel is in
        // DUELING; in that case clickedMouseButton is also left as it is.
        if(this.getContainer().isInitialized() && this.getDuelManager().duelState == EnumDuelState.DUELING)
        {
            // Builds zones on the first dueling frame, and again whenever the container asks
            // through guiRequiresInit.
            if(!initialized || this.getContainer().guiRequiresInit())
            {
                initialize();
            }
            
            // All zone backgrounds go first, so the overlay drawn next dims them while the cards
            // rendered in the second loop stay above it. Mouse positions are made panel-relative
            // for every zone call.
            for(ZoneClient zone : this.zones)
            {
                zone.renderBackround(this, partialTicks, mouseX - this.calcWidth, mouseY - this.calcHeight);
            }
            
            // Dims the whole panel for duelists while a zone or card is selected, using the
            // float-color overload with black and its fixed alpha of 0.5019608.
            if((this.getRoleForPlayer() != EnumPlayRole.SPECTATOR) && ((this.selectedZone != null) || (this.selectedCard != null)))
            {
                this.drawRectangle(0, 0, this.field_146999_f, this.field_147000_g, 0.0F, 0.0F, 0.0F);
            }
            
            for(ZoneClient zone : this.zones)
            {
                zone.render(this, partialTicks, mouseX - this.calcWidth, mouseY - this.calcHeight);
                
                if(this.getRoleForPlayer() != EnumPlayRole.SPECTATOR)
                {
                    // With no selection, the pending click selects the zone under the mouse and
                    // the card under the mouse within it, and both are reported to the server.
                    if(this.selectedZone == null)
                    {
                        // sameTeam is true when this zone and this client's hand are not enemies,
                        // i.e. the zone is on this client's side.
                        boolean sameTeam = !this.isEnemy(this.getHandForPlayer(this.getPlayerNr()).zone, zone.zone);
                        if(zone.isMouseOver(this, mouseX - this.calcWidth, mouseY - this.calcHeight) && this.clickedMouseButton == 1)
                        {
                            // rightClick() runs first, so any previous view, reveal and targeting
                            // are cleared (and untargeted on the server) before the new choice is
                            // stored.
                            this.rightClick();
                            
                            this.selectedZone = zone;
                            this.selectedCard = zone.getCardForMouseClick(this, mouseX - this.calcWidth, mouseY - this.calcHeight);
                            
                            this.sendingTargetedZone(this.selectedZone);
                            this.sendingTargetedCard(this.selectedCard);
                            
                            // Opens the zone's card list in the right-hand column only when none
                            // is open, the zone holds cards, the zone type opens a window on
                            // click, and the zone is on this client's side or lets the enemy view
                            // it.
                            if(this.viewZone == null)
                            {
                                if(!zone.zone.isEmpty())
                                {
                                    if(zone.openWindowOnClick() && (zone.canEnemyView() || sameTeam))
                                    {
                                        this.viewZone = zone;
                                    }
                                }
                            }
                        }
                    }
                    else
                    {
                        // With a selection, every zone gets the click and decides itself how to
                        // react. This is allowed when the selected zone is on this client's side,
                        // or is a graveyard or banished zone of either side. Because selectedZone
                        // is set inside this same loop, zones later in the array already see the
                        // new selection during the frame that made it.
                        if((!this.isEnemy(this.getHandForPlayer(this.getPlayerNr()).zone, this.selectedZone.zone)) || this.isBanished(this.selectedZone) || this.isGraveyard(this.selectedZone))
                        {
                            zone.handleInteractionWithZone(this, mouseX - this.calcWidth, mouseY - this.calcHeight, this.clickedMouseButton, this.selectedCard, this.selectedZone);
                        }
                    }
                }
            }
            // The right-hand column shows either the chat or the view/reveal panel, never both;
            // the panel branch also handles clicks on the listed cards.
            if(this.isChatVisible())
            {
                this.renderChat();
            }
            else
            {
                this.interactViewZoneAndCard(mouseX - this.calcWidth, mouseY - this.calcHeight, this.clickedMouseButton);
            }
            
            if(this.getContainer().getDuelHolder().getDuelManager().duelState == EnumDuelState.DUELING)
            {
                RenderHelper.func_74518_a();
                
                // Each bar is 32 pixels wide. Below 8000 LP, width = 1 + lp / 8000 * 30, truncated
                // and capped at 31; at or above 8000 it is 31. One more pixel is added while LP is
                // positive. Examples: 4000 LP gives 1 + 15 + 1 = 17, 8000 or more gives the full
                // 32, and 0 LP gives 1.
                float lpMax = 8000.0F;
                
                // lp1 and its bar at y 136 belong to the side named by getPlayerNr(); lp2 and its
                // bar at y 112 belong to the other side.
                int lp1i = this.getContainer().getDuelHolder().getDuelManager().playField.getLp(this.getPlayerNr());
                int lp2i = this.getContainer().getDuelHolder().getDuelManager().playField.getLp(!this.getPlayerNr());
                
                float lp1 = lp1i;
                float lp2 = lp2i;
                
                int width1 = 31;
                int width2 = 31;
                
                GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                
                if(lp1 < lpMax)
                {
                    width1 = 1 + (int)((lp1 / lpMax) * 30.0F);
                    if(width1 > 31)
                    {
                        width1 = 31;
                    }
                }
                if(lp1 > 0)
                {
                    ++width1;
                }
                
                if(lp2 < lpMax)
                {
                    width2 = 1 + (int)((lp2 / lpMax) * 30.0F);
                    if(width2 > 31)
                    {
                        width2 = 31;
                    }
                }
                if(lp2 > 0)
                {
                    ++width2;
                }
                
                // The filled part comes from strip row 0 at column 64 and the remainder from row 8
                // starting at 64 + width, so the two pieces always add up to 32 pixels.
                if(width1 > 0)
                {
                    this.drawTexture(stuff, 112, 136, 64, 0, width1, 8);
                }
                if(width1 < 8000)
                {
                    this.drawTexture(stuff, 112 + width1, 136, 64 + width1, 8, 32 - width1, 8);
                }
                if(width2 > 0)
                {
                    this.drawTexture(stuff, 112, 112, 64, 0, width2, 8);
                }
                if(width2 < 8000)
                {
                    this.drawTexture(stuff, 112 + width2, 112, 64 + width2, 8, 32 - width2, 8);
                }
                
                RenderHelper.func_74519_b();
                
                // The LP numbers are drawn at half scale around the bar's middle, x 112 + 16.
                // After the translate, the text starts half its own width left of that point in
                // scaled space, which centres it on screen.
                int lp1Width = this.field_146289_q.func_78256_a("" + lp1i);
                int lp2Width = this.field_146289_q.func_78256_a("" + lp2i);
                
                float scale = 0.5F;
                
                GL11.glPushMatrix();
                GL11.glTranslatef(this.calcWidth + 112 + 16, this.calcHeight + 112 + 2, 0);
                GL11.glScalef(scale, scale, scale);
                RenderHelper.func_74518_a();
                this.func_73731_b(this.field_146289_q, "" + lp2i, -lp2Width / 2, 0, 16777215);
                RenderHelper.func_74519_b();
                GL11.glPopMatrix();
                
                GL11.glPushMatrix();
                GL11.glTranslatef(this.calcWidth + 112 + 16, this.calcHeight + 136 + 2, 0);
                GL11.glScalef(scale, scale, scale);
                RenderHelper.func_74518_a();
                this.func_73731_b(this.field_146289_q, "" + lp1i, -lp1Width / 2, 0, 16777215);
                RenderHelper.func_74519_b();
                GL11.glPopMatrix();
            }
            
            // Consumed here once per dueling frame, whether or not anything used it.
            this.clickedMouseButton = 0;
        }
        
        // Card info is drawn even outside DUELING, whenever a hover has set drawnCard.
        if(this.drawnCard != null)
        {
            this.drawCardInfo(this.drawnCard);
        }
    }
    
    /**
     * Duel chat lines. Player messages arrive already wrapped to 200 pixels by receiveBytes; coin
     * and dice results are added as single lines.
     */
    public ArrayList<String> chatMessages;
    
    /**
     * The one list that the chat column, the scroll buttons and checkChatIdx all read. Switching
     * showOutsideChat switches all of them at once, which is why the tab buttons call
     * checkChatIdx.
     */
    public ArrayList<String> getCurrentChatMessages()
    {
        return this.showOutsideChat ? EventHandlerClient.allChatMessages : this.chatMessages;
    }
    
    /**
     * Draws the column title, the input box when typing is allowed, and up to max lines with the
     * newest at the bottom. Lines are drawn at half scale upward from panel point (258, 214): line
     * i sits i font heights above it and shows entry size - (i + chatIdxStart). Example: 50 lines,
     * chatIdxStart 0 and max 38 draw entries 49 up to 12.
     */
    public void renderChat()
    {
        ArrayList<String> chatMessages = this.getCurrentChatMessages();
        
        String text = (this.showOutsideChat ? "World" : "Duel") + " Chat";
        int textWidth = this.field_146289_q.func_78256_a(text);
        int textX = this.calcWidth + 258 + (100 - textWidth) / 2;
        
        // Unlike checkChatIdx, 172 is not trimmed to whole lines here. With a font height of 9
        // both give 38, since 344 / 9 and 342 / 9 both truncate to 38.
        int sizeY = 172;
        
        int textY = this.calcHeight + 2 + (20 - this.field_146289_q.field_78288_b)/2;
        
        RenderHelper.func_74518_a();
        this.field_146289_q.func_175063_a(text, textX, textY, 16777215);
        
        if(this.isChatInputVisible())
        {
            this.chatField.func_146194_f();
        }
        
        int max = (2 * sizeY) / this.field_146289_q.field_78288_b;
        int size = chatMessages.size();
        
        int iMax = size;
        if(iMax > max)
        {
            iMax = max;
        }
        
        GL11.glPushMatrix();
        GL11.glTranslatef(this.calcWidth + 258, this.calcHeight + 214, 0);
        float scale = 0.5F;
        GL11.glScalef(scale, scale, scale);
        for(int i = 1; i <= iMax; ++i)
        {
            // With chatIdxStart kept in range by checkChatIdx, j stays between 0 and size - 1.
            int j = size - (i + chatIdxStart);
            String message = chatMessages.get(j);
            this.field_146289_q.func_78276_b(message, 0, 0 - field_146289_q.field_78288_b * i, 16777215);
        }
        
        GL11.glPopMatrix();
        RenderHelper.func_74519_b();
    }
    
    /**
     * Keys go to the chat box only when func_146983_a does not take the key and chat input is
     * allowed. Key code 28 (Return) sends the text, and any key the box does not consume falls
     * through to the superclass handler.
     */
    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException
    {
        if (!this.func_146983_a(keyCode) && this.isChatInputVisible())
        {
            if (keyCode == 28)
            {
                this.sendChat();
            }
            else if(!this.chatField.func_146201_a(typedChar, keyCode))
            {
                super.func_73869_a(typedChar, keyCode);
            }
        }
        else
        {
            super.func_73869_a(typedChar, keyCode);
        }
    }
    
    /**
     * In duel chat, the field text is sent with a leading space, but only when it holds something
     * besides spaces. In world chat the text goes unchanged to sendWorldChat. The box is cleared
     * in both cases.
     */
    public void sendChat()
    {
        if(!this.showOutsideChat)
        {
            String s = this.chatField.func_146179_b().replaceAll(" ", "");

            if(s.length() > 0)
            {
                this.sendChat(" " + this.chatField.func_146179_b());
            }
        }
        else
        {
            this.sendWorldChat();
        }

        this.clearChatBox();
    }
    
    private void sendWorldChat()
    {
        // Hands the raw field text to the local player's func_71165_d rather than to the duel
        // packet channel.
        Minecraft.func_71410_x().field_71439_g.func_71165_d(this.chatField.func_146179_b());
    }
    
    /**
     * Packet [1, 7, role id, message]. receiveBytes gets it back as type 7 and adds the sender's
     * name, so the text here carries no name. The coin and dice buttons reuse it to announce their
     * action.
     */
    public void sendChat(String message)
    {
        Buffer buffer = new Buffer();
        buffer.put((byte) 1);
        buffer.put((byte) 7);
        buffer.put(this.getRoleForPlayer().id);
        buffer.putString(message);
        this.sendBytes(buffer);
    }
    
    public void clearChatBox()
    {
        this.chatField.func_146180_a("");
    }
    
    /**
     * Chat and the zone panel share the right-hand column: chat shows exactly when no card is
     * revealed and no zone is open.
     */
    public boolean isChatVisible()
    {
        return this.revealedCard == null && this.viewZone == null;
    }
    
    public boolean isViewZoneVisible()
    {
        return !this.isChatVisible();
    }
    
    public boolean isChatButtonVisible()
    {
        return (this.isChatVisible());
    }
    
    /**
     * Duelists may type in both chats; spectators may type only in world chat.
     */
    public boolean isChatInputVisible()
    {
        return this.isChatButtonVisible() && (this.getRoleForPlayer() != EnumPlayRole.SPECTATOR || this.showOutsideChat);
    }
    
    /**
     * Draws the right-hand panel while chat is hidden and handles hover and clicks on it. Mouse
     * coordinates are panel-relative, and mouseButton is the pending click flag, where 1 means a
     * left click.
     */
    public void interactViewZoneAndCard(int mouseX, int mouseY, int mouseButton)
    {
        if(this.revealedCard != null)
        {
            // The revealed card sits alone at x 258 + 34 = 292, y 43, the middle column of the
            // grid's first row.
            int posX = 258;
            
            int textWidth = this.field_146289_q.func_78256_a("Revealed Card");
            int textX = this.calcWidth + 258 + (100 - textWidth) / 2;
            int textY = this.calcHeight + 20 - this.field_146289_q.field_78288_b;
            RenderHelper.func_74518_a();
            this.field_146289_q.func_175063_a("Revealed Card", textX, textY, 16777215);
            RenderHelper.func_74519_b();
            
            int posY = 43;
            int extra = 34;
            
            int fX = posX + 1 * extra;
            int fY = posY + 0 * extra;
            RenderHelper.func_74518_a();
            
            this.drawTexture4(this.revealedCard.getImage(), fX, fY, 0, 0, 256, 256, false, false, this.revealedCard.isToken(), mouseX, mouseY, this.revealedCard.getRarity(), this.revealedCard.getCard());
            
            RenderHelper.func_74519_b();
            
            // Hovering highlights the 32x32 tile and shows the card's info; this branch offers no
            // way to select the revealed card.
            if(mouseX >= fX && mouseX <= fX + 32 && mouseY >= fY && mouseY <= fY + 32)
            {
                this.drawRectangle(fX, fY, 32, 32);
                this.drawnCard = this.revealedCard;
            }
        }
        else if(this.viewZone != null)
        {
            int posX = 258;
            
            if(!this.viewZone.name.isEmpty())
            {
                int textWidth = this.field_146289_q.func_78256_a(this.viewZone.name);
                int textX = this.calcWidth + 258 + (100 - textWidth) / 2;
                int textY = this.calcHeight + 20 - this.field_146289_q.field_78288_b;
                RenderHelper.func_74518_a();
                this.field_146289_q.func_175063_a(this.viewZone.name, textX, textY, 16777215);
                RenderHelper.func_74519_b();
            }
            
            int posY = 43;
            int extra = 34;
            
            int x = 0;
            int y = 0;
            
            // Fills a 3-column grid with a 34-pixel stride starting at (258, 43): the n-th shown
            // card sits at column n % 3 and row n / 3, e.g. the fifth at (292, 77). Slots past the
            // end of the zone are skipped.
            for(int i= this.viewIdxStart; i < this.viewIdxStart + 15; ++i)
            {
                if(this.viewZone.zone.cards.size() > i)
                {
                    PlayCard card = this.viewZone.zone.cards.get(i);
                    int fX = posX + x * extra;
                    int fY = posY + y * extra;
                    RenderHelper.func_74518_a();
                    
                    ResourceLocation rl;
                    
                    boolean token = false;
                    
                    // A card back is drawn when the card is face down and the zone was not
                    // revealed, unless the zone renders hidden cards and is on this client's side.
                    // The token overlay is kept only when the face is drawn.
                    if ((!card.getState().isFaceUp() && !this.isViewZoneShown) &&
                            (!this.viewZone.renderHiddenCards() || this.getPlayField().areZonesEnemy(this.getHandForPlayer(this.getPlayerNr()).zone, this.viewZone.zone)))
                    {
                        rl = ZoneClient.BACK;
                    }
                    else
                    {
                        rl = card.getImage();
                        token = card.isToken();
                    }
                    
                    this.drawTexture4(rl, fX, fY, 0, 0, 256, 256, false, false, token, mouseX, mouseY, card.getRarity(), card.getCard());
                    RenderHelper.func_74519_b();
                    
                    if(mouseX >= fX && mouseX <= fX + 32 && mouseY >= fY && mouseY <= fY + 32)
                    {
                        this.drawRectangle(fX, fY, 32, 32);
                        // Info is shown for face-up cards, for cards in a revealed zone, and for
                        // own-side hidden cards that the zone allows through shouldRenderCardInfo.
                        if(card.getState().isFaceUp() || this.isViewZoneShown || (this.viewZone.shouldRenderCardInfo(this, card) && !this.getPlayField().areZonesEnemy(this.getHandForPlayer(this.getPlayerNr()).zone, this.viewZone.zone)))
                        {
                            this.drawnCard = card;
                        }
                        
                        // A pending left click selects the card if it is face up or the zone is on
                        // this client's side. This selection is not reported to the server here.
                        if(mouseButton == 1)
                        {
                            if(card.getState().isFaceUp() || !this.getPlayField().areZonesEnemy(this.getHandForPlayer(this.getPlayerNr()).zone, this.viewZone.zone))
                            {
                                this.selectedCard = card;
                            }
                        }
                    }
                    
                    // The selected card gets a 32x32 border from ZoneClient.BORDER; its source
                    // column is 32 * EventHandlerClient.c8 / 2 in integer arithmetic, on row 0.
                    if(this.selectedCard == card)
                    {
                        int x2 = 0;
                        int y2 = 0;
                        
                        x2 = 32 * EventHandlerClient.c8 / 2;
                        
                        
                        RenderHelper.func_74518_a();
                        this.drawTexture(ZoneClient.BORDER, fX, fY, x2, y2, 32, 32);
                        RenderHelper.func_74519_b();
                    }
                    
                    // Advances one column and wraps to the next row after three cards.
                    ++x;
                    
                    if((x % 3) == 0)
                    {
                        x = 0;
                        ++y;
                    }
                }
            }
        }
    }
    
    /**
     * Applies a server message laid out as [1, type2, ...]; type1 values other than 1 are not
     * handled. type2 5 is a reveal, 6 opponent targeting, 7 chat, 8 a coin result and 9 a dice
     * result. Every message, handled or not, ends with checkViewIdx, so the grid start is clamped
     * again after zone contents may have changed.
     */
    public void receiveBytes(Buffer buf)
    {
        byte type1 = buf.get();
        byte type2 = buf.get();
        
        if(type1 == 1)
        {
            if(type2 == 5)
            {
                byte type3 = buf.get();
                
                if(type3 == 1)
                {
                    byte zoneID = buf.get();
                    // zones is indexed by id, but if the zone at that index reports a different
                    // client id, the lookup moves to the slot 16 away on the other side.
                    ZoneClient zone = zones[zoneID];

                    if(zoneID != zone.getIdClient())
                    {
                        if(zone.getIdClient() >= 16)
                        {
                            zone = zones[zone.getIdClient() - 16];
                        }
                        else if(zone.getIdClient() < 16)
                        {
                            zone = zones[zone.getIdClient() + 16];
                        }
                    }

                    // rightClick() resets viewZone and isViewZoneShown, so it has to run before
                    // they are set.
                    this.rightClick();

                    this.isViewZoneShown = true;
                    this.viewZone = zone;
                }
                
                if(type3 == 2)
                {
                    // The card is found by id in the shared play field, and the previous view and
                    // selection are cleared before it is shown.
                    int cardID = buf.getInt();

                    PlayCard card = this.getContainer().getDuelHolder().getDuelManager().playField.getCardByID(cardID);

                    this.rightClick();

                    this.revealedCard = card;
                }
            }
            
            if(type2 == 6)
            {
                // player is the sender's side flag, true for player1. Duelists act only on the
                // other side's messages, so their own echoes are ignored and the rest of the
                // buffer is left unread.
                boolean player = buf.getBoolean();
                byte type = buf.get();
                
                if(type == 0)
                {
                    if(this.getRoleForPlayer() != EnumPlayRole.SPECTATOR)
                    {
                        if(player != this.getPlayerNr())
                        {
                            byte zoneID = buf.get();
                            // A negative id, sent as -1 by sendingUnTargetedZone, clears the
                            // target.
                            if(zoneID < 0)
                            {
                                this.enemySelectedZone = null;
                            }
                            else
                            {
                                ZoneClient zone = zones[zoneID];
                                
                                if(zoneID != zone.getIdClient())
                                {
                                    if(zone.getIdClient() >= 16)
                                    {
                                        zone = zones[zone.getIdClient() - 16];
                                    }
                                    else if(zone.getIdClient() < 16)
                                    {
                                        zone = zones[zone.getIdClient() + 16];
                                    }
                                }
                                
                                this.enemySelectedZone = zone;
                            }
                        }
                    }
                    else
                    {
                        // Spectators track both sides: the player2 side (player false) goes to
                        // selectedZone and the player1 side to enemySelectedZone.
                        byte zoneID = buf.get();
                        if(zoneID < 0)
                        {
                            if(!player)
                            {
                                this.selectedZone = null;
                            }
                            else
                            {
                                this.enemySelectedZone = null;
                            }
                        }
                        else
                        {
                            ZoneClient zone = zones[zoneID];
                            
                            if(zoneID != zone.getIdClient())
                            {
                                if(zone.getIdClient() >= 16)
                                {
                                    zone = zones[zone.getIdClient() - 16];
                                }
                                else if(zone.getIdClient() < 16)
                                {
                                    zone = zones[zone.getIdClient() + 16];
                                }
                            }
                            
                            if(!player)
                            {
                                this.selectedZone = zone;
                            }
                            else
                            {
                                this.enemySelectedZone = zone;
                            }
                        }
                    }
                }
                else if(type == 1)
                {
                    if(this.getRoleForPlayer() != EnumPlayRole.SPECTATOR)
                    {
                        if(player != this.getPlayerNr())
                        {
                            int cardID = buf.getInt();
                            
                            // -1 comes from sendingUnTargetedCard or from sendingTargetedCard with
                            // a null card, and clears the card target.
                            if(cardID < 0)
                            {
                                this.enemySelectedCard = null;
                            }
                            else
                            {
                                this.enemySelectedCard = this.getPlayField().getCardByID(cardID);
                            }
                        }
                    }
                    else
                    {
                        int cardID = buf.getInt();
                        
                        if(cardID < 0)
                        {
                            if(!player)
                            {
                                this.selectedCard = null;
                            }
                            else
                            {
                                this.enemySelectedCard = null;
                            }
                        }
                        else
                        {
                            PlayCard card = this.getPlayField().getCardByID(cardID);

                            if(!player)
                            {
                                this.selectedCard = card;
                            }
                            else
                            {
                                this.enemySelectedCard = card;
                            }
                        }
                    }
                }
            }
            
            if(type2 == 7)
            {
                // roleId indexes EnumPlayRole.FROM_ID directly, so it has to be a valid role id.
                byte roleId = buf.get();
                EnumPlayRole role = EnumPlayRole.FROM_ID[roleId];
                String s = buf.getString();
                // For duelists, §9 marks lines from this client under the bottom player's name and
                // §c marks the other side under the top player's name. Spectators see PLAYER1
                // lines with §c under the bottom player's name and all others with §9 under the
                // top player's name.
                if(this.getRoleForPlayer() == EnumPlayRole.SPECTATOR)
                {
                    if(role == EnumPlayRole.PLAYER1)
                    {
                        s = "<\u00A7c" + this.getBottomPlayer().func_70005_c_() + "\u00A7f>" + s;
                    }
                    else
                    {
                        s = "<\u00A79" + this.getTopPlayer().func_70005_c_() + "\u00A7f>" + s;
                    }
                }
                else
                {
                    if(role == this.getRoleForPlayer())
                    {
                        s = "<\u00A79" + this.getBottomPlayer().func_70005_c_() + "\u00A7f>" + s;
                    }
                    else
                    {
                        s = "<\u00A7c" + this.getTopPlayer().func_70005_c_() + "\u00A7f>" + s;
                    }
                }
                
                // The font renderer splits the line into pieces at most 200 units wide, and the
                // scroll position is clamped afterwards.
                this.chatMessages.addAll(this.field_146289_q.func_78271_c(s, 200));
                this.checkChatIdx();
            }
            
            if(type2 == 8)
            {
                byte coin = buf.get();
                
                // Byte 0 prints Heads; any other value prints Tails.
                this.chatMessages.add("\u00A7lThe result is " + (coin == 0 ? "Heads" : "Tails") + "!");
            }
            
            if(type2 == 9)
            {
                byte dice = buf.get();
                // Incremented before printing, so a byte of 0 shows as 1.
                ++dice;
                
                this.chatMessages.add("\u00A7lThe result is " + dice + "!");
            }
        }
        
        this.checkViewIdx();
    }
    
    /**
     * Same layout that receiveBytes reads for type 6 sub-type 0: the side flag, then a zone id,
     * where a negative id clears.
     */
    public void sendingTargetedZone(ZoneClient zone)
    {
        Buffer buffer = new Buffer();
        buffer.put((byte) 1);
        buffer.put((byte) 6);
        buffer.putBoolean(this.getPlayerNr());
        buffer.put((byte) 0);
        buffer.put(zone.zone.getId());
        this.sendBytes(buffer);
    }
    
    /**
     * Card variant with sub-type 1 and an int id; a null card is sent as -1, which clears the
     * target.
     */
    public void sendingTargetedCard(PlayCard card)
    {
        Buffer buffer = new Buffer();
        buffer.put((byte) 1);
        buffer.put((byte) 6);
        buffer.putBoolean(this.getPlayerNr());
        buffer.put((byte) 1);
        buffer.putInt(card != null ? card.getId() : -1);
        this.sendBytes(buffer);
    }
    
    /**
     * Clears the zone target by sending id -1.
     */
    public void sendingUnTargetedZone()
    {
        Buffer buffer = new Buffer();
        buffer.put((byte) 1);
        buffer.put((byte) 6);
        buffer.putBoolean(this.getPlayerNr());
        buffer.put((byte) 0);
        buffer.put((byte) -1);
        this.sendBytes(buffer);
    }
    
    public void sendingUnTargetedCard()
    {
        Buffer buffer = new Buffer();
        buffer.put((byte) 1);
        buffer.put((byte) 6);
        buffer.putBoolean(this.getPlayerNr());
        buffer.put((byte) 1);
        buffer.putInt(-1);
        this.sendBytes(buffer);
    }
    
    
    /**
     * Packet [1, 5, 1, zone id], the layout receiveBytes reads for a zone reveal.
     */
    public void sendRevealZone(ZoneClient zone)
    {
        Buffer buffer = new Buffer();
        buffer.put((byte) 1);
        buffer.put((byte) 5);
        buffer.put((byte) 1);
        buffer.put(zone.zone.getId());
        this.sendBytes(buffer);
    }
    
    /**
     * Packet [1, 5, 2, card id], the layout receiveBytes reads for a card reveal.
     */
    public void sendRevealCard(PlayCard card)
    {
        Buffer buffer = new Buffer();
        buffer.put((byte) 1);
        buffer.put((byte) 5);
        buffer.put((byte) 2);
        buffer.putInt(card.getId());
        this.sendBytes(buffer);
    }
    
    /**
     * Every duel packet in this class leaves through here, wrapped in a MessageDuelingServer.
     */
    public void sendBytes(Buffer buf)
    {
        Dueling.channel.sendToServer(new MessageDuelingServer(buf));
    }
    
    /**
     * Packet [1, 0, card id, from zone, to zone, new state], after which the selection moves on to
     * selectedZone.getNextCard(this). selectedZone must be set, because it is used before the null
     * check below.
     */
    public void sendZoneInteraction(int cardID, byte zoneFromB, byte zoneToB, byte newStateB)
    {
        Buffer buffer = new Buffer();
        buffer.put((byte) 1);
        buffer.put((byte) 0);
        buffer.putInt(cardID);
        buffer.put(zoneFromB);
        buffer.put(zoneToB);
        buffer.put(newStateB);
        this.sendBytes(buffer);
        // When no next card exists and no zone window is open, the zone target is dropped and
        // reported to the server, ending the move sequence.
        this.selectedCard = this.selectedZone.getNextCard( this);
        if((this.selectedCard == null) && (!(this.viewZone != null)))
        {
            if(this.selectedZone != null)
            {
                this.sendingUnTargetedZone();
            }
            this.selectedZone = null;
        }
    }
    
    /**
     * Packet [1, 10, card id, from zone, to zone, straight flag]. Unlike sendZoneInteraction, the
     * selection is left unchanged.
     */
    public void createToken(int cardID, byte zoneFromB, byte zoneToB, boolean straight)
    {
        Buffer buffer = new Buffer();
        buffer.put((byte) 1);
        buffer.put((byte) 10);
        buffer.putInt(cardID);
        buffer.put(zoneFromB);
        buffer.put(zoneToB);
        buffer.putBoolean(straight);
        this.sendBytes(buffer);
    }
    
    /**
     * Generic packets [1, type, payload]; the overloads differ only in payload: raw bytes,
     * nothing, or a boolean followed by an int.
     */
    public void sendOtherInteraction(byte type, byte... bytes)
    {
        Buffer buffer = new Buffer();
        buffer.put((byte) 1);
        buffer.put(type);
        buffer.put(bytes);
        this.sendBytes(buffer);
    }
    
    public void sendOtherInteraction(byte type)
    {
        Buffer buffer = new Buffer();
        buffer.put((byte) 1);
        buffer.put(type);
        this.sendBytes(buffer);
    }
    
    public void sendOtherInteraction(byte type, boolean b, int i)
    {
        Buffer buffer = new Buffer();
        buffer.put((byte) 1);
        buffer.put(type);
        buffer.putBoolean(b);
        buffer.putInt(i);
        this.sendBytes(buffer);
    }
    
    /**
     * Packet [1, 1, deckOrHand, side flag].
     */
    public void sendShuffle(byte deckOrHand)
    {
        Buffer buffer = new Buffer();
        buffer.put((byte) 1);
        buffer.put((byte) 1);
        buffer.put(deckOrHand);
        buffer.putBoolean(this.getPlayerNr());
        this.sendBytes(buffer);
    }
    
    /**
     * Same as the five-argument version with an extra int index at the end, and the same selection
     * handling afterwards.
     */
    public void sendZoneInteraction(int cardID, byte zoneFromB, byte zoneToB, byte newStateB, int index)
    {
        Buffer buffer = new Buffer();
        buffer.put((byte) 1);
        buffer.put((byte) 0);
        buffer.putInt(cardID);
        buffer.put(zoneFromB);
        buffer.put(zoneToB);
        buffer.put(newStateB);
        buffer.putInt(index);
        this.sendBytes(buffer);
        this.selectedCard = this.selectedZone.getNextCard(this);
        if((this.selectedCard == null) && (!(this.viewZone != null)))
        {
            if(this.selectedZone != null)
            {
                this.sendingUnTargetedZone();
            }
            this.selectedZone = null;
        }
    }
    
    /**
     * A right click (button 1) clears all selection at once. A left click (button 0) only sets
     * clickedMouseButton to 1 for the next draw pass. super runs for both, so widget clicks still
     * reach func_146284_a.
     */
    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException
    {
        if(mouseButton == 1)
        {
            this.rightClick();
        }
        if(mouseButton == 0)
        {
            this.clickedMouseButton = 1;
        }
        super.func_73864_a(mouseX, mouseY, mouseButton);
    }
    
    /**
     * Resets every local selection and view. Untarget messages go out only for a zone or card that
     * was actually selected, so nothing is sent when there was nothing to clear.
     */
    public void rightClick()
    {
        if(this.selectedZone != null)
        {
            this.sendingUnTargetedZone();
        }
        if(this.selectedCard != null)
        {
            this.sendingUnTargetedCard();
        }
        this.selectedCard = null;
        this.selectedZone = null;
        this.viewZone = null;
        this.viewIdxStart = 0;
        this.isViewZoneShown = false;
        this.revealedCard = null;
    }
    
    /**
     * Panel-relative texture blit with the color reset to opaque white first, wrapped between
     * RenderHelper.func_74518_a and func_74519_b like the other helpers.
     */
    public void drawTexture(ResourceLocation rl, int x, int y, int posX, int posY, int sizeX, int sizeY)
    {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(rl);
        RenderHelper.func_74518_a();
        this.func_73729_b(this.calcWidth + x, this.calcHeight + y, posX, posY, sizeX, sizeY);
        RenderHelper.func_74519_b();
    }
    
    /**
     * Same as drawTexture but keeps the current GL color, so a caller can tint the blit by setting
     * the color first.
     */
    public void drawTextureColor(ResourceLocation rl, int x, int y, int posX, int posY, int sizeX, int sizeY)
    {
        this.field_146297_k.func_110434_K().func_110577_a(rl);
        RenderHelper.func_74518_a();
        this.func_73729_b(this.calcWidth + x, this.calcHeight + y, posX, posY, sizeX, sizeY);
        RenderHelper.func_74519_b();
    }
    
    /**
     * Half-scale variant: the source rectangle appears at half its size on screen, with its
     * top-left still at the given panel offset.
     */
    public void drawTexture2(ResourceLocation rl, int x, int y, int posX, int posY, int sizeX, int sizeY)
    {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glPushMatrix();
        GL11.glTranslatef(this.calcWidth + x, this.calcHeight + y, 0.0F);
        float size = 0.5F;
        GL11.glScalef(size, size, size);
        this.field_146297_k.func_110434_K().func_110577_a(rl);
        RenderHelper.func_74518_a();
        this.func_73729_b(0, 0, posX, posY, sizeX, sizeY);
        RenderHelper.func_74519_b();
        GL11.glPopMatrix();
    }
    
    /**
     * Draws a 256x256 card image as a 32x32 tile at panel position (x, y), optionally rotated,
     * then either the token overlay or a rarity shine that follows the mouse. mouseX and mouseY
     * must be panel-relative like x and y, because the shine is placed by comparing them.
     */
    public void drawTexture4(ResourceLocation rl, int x, int y, int posX, int posY, int sizeX, int sizeY, boolean inverted, boolean sideways, boolean token, int mouseX, int mouseY, EnumRarity rarity, @Nullable Card card)
    {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glPushMatrix();
        GL11.glTranslatef(x + this.calcWidth, y + this.calcHeight, 0.0F);
        
        // Each rotation is paired with a translate so the rotated tile stays in the same 32x32
        // box: 180 degrees after shifting by (32, 32) for inverted, -90 after shifting down 32 for
        // sideways, and +90 after shifting right 32 when both are set.
        if(inverted && sideways)
        {
            GL11.glTranslatef(32.0F, 0.0F, 0.0F);
            GL11.glRotatef(90, 0.0F, 0.0F, 1.0F);
        }
        else
        {
            if(inverted)
            {
                GL11.glTranslatef(32.0F, 32.0F, 0.0F);
                GL11.glRotatef(180, 0.0F, 0.0F, 1.0F);
            }
            if(sideways)
            {
                GL11.glTranslatef(0.0F, 32.0F, 0.0F);
                GL11.glRotatef(-90, 0.0F, 0.0F, 1.0F);
            }
        }
        
        // 0.125 turns the 256-unit source region into 32 pixels; every blit below is in that
        // scaled space.
        float scale = 0.125F;
        GL11.glScalef(scale, scale, scale);
        this.field_146297_k.func_110434_K().func_110577_a(rl);
        this.func_73729_b(0, 0, posX, posY, sizeX, sizeY);
        
        if(token)
        {
            this.field_146297_k.func_110434_K().func_110577_a(CardToken.token_rl);
            this.func_73729_b(0, 0, posX, posY, sizeX, sizeY);
        }
        else
        {
            // rarity overlay around the mouse cursor
            if(card != null && rl != ZoneClient.BACK && rarity != null && rarity.overlay != null)
            {
                // Overlap of a 32x32 square centred on the mouse with the card's 32x32 box,
                // computed per axis in panel pixels.
                int left = x;
                int top = y;
                int right = left + 32;
                int bot = top + 32;
                
                int size = 128;
                
                // Factor from panel pixels to scaled units: with sizeX 256, 4 * 256 / 128 = 8,
                // matching the 0.125 scale.
                int modifierX = 4 * sizeX / size;
                int modifierY = 4 * sizeY / size;
                
                int sizeM = 32;
                
                int leftM = mouseX - sizeM / 2;
                int topM = mouseY - sizeM / 2;
                int rightM = mouseX + sizeM / 2;
                int botM = mouseY + sizeM / 2;
                
                int overlayX = 0;
                int overlaySizeX = 0;
                int overlayTexX = 0;
                
                int overlayY = 0;
                int overlaySizeY = 0;
                int overlayTexY = 0;
                
                // Three cases per axis: the square's right edge lies inside the card, its left
                // edge does, or it spans the card. Example: card at x 100, mouse at 110 gives
                // leftM 94 and rightM 126, so columns 0 to 26; mouse at 120 gives leftM 104, so
                // columns 4 to 32. Without any overlap the sizes stay 0 and no shine is drawn.
                if(rightM >= left && leftM <= right)
                {
                    if(rightM >= left && rightM <= right)
                    {
                        //rightM; right corner
                        overlayX = 0;
                        overlaySizeX = rightM - left;
                        overlayTexX = 0;
                    }
                    else if(leftM >= left && leftM <= right)
                    {
                        //leftM; left corner
                        overlayX = leftM - left;
                        overlayTexX = overlayX;
                        overlaySizeX = size / 4 - overlayTexX;
                    }
                    else if((leftM <= left) && (rightM >= right))
                    {
                        overlayX = 0;
                        overlaySizeX = size / 4;
                        overlayTexX = 0;
                    }
                }
                // Same three cases for the vertical axis.
                if(botM >= top && topM <= bot)
                {
                    if(botM >= top && botM <= bot)
                    {
                        overlayY = 0;
                        overlaySizeY = botM - top;
                        overlayTexY = 0;
                    }
                    else if(topM >= top && topM <= bot)
                    {
                        overlayY = topM - top;
                        overlayTexY = overlayY;
                        overlaySizeY = size / 4 - overlayTexY;
                    }
                    else if((topM <= top) && (botM >= bot))
                    {
                        overlayY = 0;
                        overlaySizeY = size / 4;
                        overlayTexY = 0;
                    }
                }
                
                GL11.glEnable(GL11.GL_BLEND);
                GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
                
                // The overlay texture path is textures/gui/<overlay>/<normal or
                // pendulum>[_anime].png in the dueling domain.
                String r = "normal";
                
                if(card.isPendulum())
                {
                    r = "pendulum";
                }
                
                if(ProxyClient.useAnimeTextures)
                {
                    r += "_anime";
                }
                
                String overlay = rarity.overlay;
                
                float overlayAlpha = 0.75F;
                
                // Ghost rare first washes the whole tile with its own texture at 0.95 alpha, then
                // redraws the plain card inside the mouse square so the card shows through there.
                // It then uses the ultimate_rare overlay at half alpha instead of the rarity's
                // own.
                if(rarity == EnumRarity.GHOST_RARE)
                {
                    GL11.glColor4f(1.0F, 1.0F, 1.0F, 0.95F);
                    this.field_146297_k.func_110434_K().func_110577_a(new ResourceLocation("dueling:textures/gui/ghost_rare/" + r + ".png"));
                    this.func_73729_b(0, 0, posX, posY, sizeX, sizeY);
                    
                    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                    this.field_146297_k.func_110434_K().func_110577_a(rl);
                    this.func_73729_b(overlayX * modifierX, overlayY * modifierY, overlayTexX * modifierX, overlayTexY * modifierY, overlaySizeX * modifierX, overlaySizeY * modifierY);
                    
                    overlayAlpha = 0.5F;
                    overlay = "ultimate_rare";
                }
                
                // Drawn only with a positive overlap on both axes, at 0.75 alpha unless the
                // ghost-rare branch lowered it.
                if(overlaySizeX > 0 && overlaySizeY > 0)
                {
                    r = "textures/gui/" + overlay + "/" + r + ".png";
                    
                    GL11.glColor4f(1.0F, 1.0F, 1.0F, overlayAlpha);
                    this.field_146297_k.func_110434_K().func_110577_a(new ResourceLocation("dueling:" + r));
                    this.func_73729_b(overlayX * modifierX, overlayY * modifierY, overlayTexX * modifierX, overlayTexY * modifierY, overlaySizeX * modifierX, overlaySizeY * modifierY);
                    
                }
            }
        }
        GL11.glPopMatrix();
    }
    
    /**
     * Hover highlight used for card tiles: a flat panel-relative rectangle in a fixed color
     * constant.
     */
    protected void drawRectangle(int posX, int posY, int sizeX, int sizeY)
    {
        this.drawRectangle(posX, posY, sizeX, sizeY, -2130706433);
    }
    
    /**
     * Panel-relative wrapper around the stock gradient fill, with the same color at top and
     * bottom.
     */
    protected void drawRectangle(int posX, int posY, int sizeX, int sizeY, int color)
    {
        int x = this.calcWidth + posX;
        int y = this.calcHeight + posY;
        RenderHelper.func_74518_a();
        this.func_73733_a(x, y, x + sizeX, y + sizeY, color, color);
        RenderHelper.func_74519_b();
    }
    
    /**
     * Float-color overload with the fixed alpha 0.5019608; the draw pass uses it with black to dim
     * the mat during a selection.
     */
    protected void drawRectangle(int posX, int posY, int sizeX, int sizeY, float r, float g, float b)
    {
        int x = this.calcWidth + posX;
        int y = this.calcHeight + posY;
        RenderHelper.func_74518_a();
        this.drawGradientRect(x, y, x + sizeX, y + sizeY, 0.5019608F, r, g, b);
        RenderHelper.func_74519_b();
    }
    
    protected void drawRectangle(int posX, int posY, int sizeX, int sizeY, float alpha, float red, float green, float blue)
    {
        int x = this.calcWidth + posX;
        int y = this.calcHeight + posY;
        RenderHelper.func_74518_a();
        this.drawGradientRect(x, y, x + sizeX, y + sizeY, alpha, red, green, blue);
        RenderHelper.func_74519_b();
    }

    /**
     * Fills a quad with one RGBA color, since the top and bottom values are equal. Texturing is
     * switched off and blending on for the fill, and afterwards blending, alpha testing, texturing
     * and the shade model are set back, so the texture blits that follow draw normally.
     */
    public void drawGradientRect(int left, int top, int right, int bottom, float alpha, float red, float green, float blue)
    {
        float alphaTop = alpha;
        float redTop = red;
        float greenTop = green;
        float blueTop = blue;
        
        float alphaBottom = alphaTop;
        float redBottom = redTop;
        float greenBottom = greenTop;
        float blueBottom = blueTop;
        
        GlStateManager.func_179090_x();
        GlStateManager.func_179147_l();
        GlStateManager.func_179118_c();
        GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
        GlStateManager.func_179103_j(7425);
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder bufferbuilder = tessellator.func_178180_c();
        bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181706_f);
        bufferbuilder.func_181662_b((double)right, (double)top, (double)this.field_73735_i).func_181666_a(redTop, greenTop, blueTop, alphaTop).func_181675_d();
        bufferbuilder.func_181662_b((double)left, (double)top, (double)this.field_73735_i).func_181666_a(redTop, greenTop, blueTop, alphaTop).func_181675_d();
        bufferbuilder.func_181662_b((double)left, (double)bottom, (double)this.field_73735_i).func_181666_a(redBottom, greenBottom, blueBottom, alphaBottom).func_181675_d();
        bufferbuilder.func_181662_b((double)right, (double)bottom, (double)this.field_73735_i).func_181666_a(redBottom, greenBottom, blueBottom, alphaBottom).func_181675_d();
        tessellator.func_78381_a();
        GlStateManager.func_179103_j(7424);
        GlStateManager.func_179084_k();
        GlStateManager.func_179141_d();
        GlStateManager.func_179098_w();
    }
    
    /**
     * Every duel lookup in this class goes through this cast of the container field to
     * DuelContainerClient.
     */
    public DuelContainerClient getContainer()
    {
        return (DuelContainerClient)this.field_147002_h;
    }
    
    public void drawCardInfo(PlayCard card)
    {
        drawCardInfo(card.getCard(), this, card.isToken());
    }
    
    /**
     * Draws a card's full image and its info text to the left of any GuiContainer panel. The image
     * is at 0.5 * 0.5 = 0.25 scale, so 256 units become 64 pixels, starting 164 half-scale units
     * (82 pixels) left of guiLeft - 2. The text is at 0.5 scale and wraps at 200 units (100
     * pixels), starting 100 pixels left of that point and 139 units down.
     */
    public static void drawCardInfo(Card card, GuiContainer gui, boolean token)
    {
        float scale = 0.5F;
        
        int maxWidth = 200;
        
        RenderHelper.func_74518_a();
        
        
        
        GL11.glPushMatrix();
        
        GL11.glTranslatef(gui.getGuiLeft() - 2, gui.getGuiTop() + 3, 0);
        
        GL11.glScalef(scale, scale, scale);
        
        GL11.glPushMatrix();
        
        GL11.glTranslatef(-(maxWidth + 128) / 2, 0, 0);
        GL11.glScalef(scale, scale, scale);
        
        gui.field_146297_k.func_110434_K().func_110577_a(card.getImage());
        gui.func_73729_b(0, 0, 0, 0, 256, 256);
        if(token)
        {
            gui.field_146297_k.func_110434_K().func_110577_a(CardToken.token_rl);
            gui.func_73729_b(0, 0, 0, 0, 256, 256);
        }
        
        GL11.glPopMatrix();
        
        FontRenderer fontRenderer = gui.field_146297_k.field_71466_p;
        
        fontRenderer.func_78279_b(card.getInfoStrings(), -maxWidth, 139, maxWidth, 16777215);
        
        GL11.glPopMatrix();
        
        RenderHelper.func_74519_b();
    }

    public void reset()
    {
        
    }
    
    /**
     * Dispatches button clicks by id, only while DUELING. Duelists get phase advance, life-point
     * changes, scrolling, coin, dice, token mode and the zone plus/minus. Sending chat and
     * switching chat tabs are handled for spectators too.
     */
    @Override
    protected void func_146284_a(GuiButton button) throws IOException
    {
        super.func_146284_a(button);
        if(this.getDuelManager().duelState == EnumDuelState.DUELING)
        {
            if(this.getRoleForPlayer() != EnumPlayRole.SPECTATOR)
            {
                // The phase advance (type 2) is sent only on this client's own turn; the frame
                // drawn for the button follows the same rule.
                if(button.field_146127_k == 0 && this.getPlayerNr() == this.getDuelManager().playField.player1Turn)
                {
                    this.sendOtherInteraction((byte) 2);
                }
                // Example: id 4 sends type 3 with this client's side flag and +100; id 9 sends
                // -10.
                if(button.field_146127_k >= 3 && button.field_146127_k < 11)
                {
                    int send = 0;
                    switch(button.field_146127_k)
                    {
                    case 3:
                        send = 1000;
                        break;
                    case 4:
                        send = 100;
                        break;
                    case 5:
                        send = 10;
                        break;
                    case 6:
                        send = 1;
                        break;
                    case 7:
                        send = -1000;
                        break;
                    case 8:
                        send = -100;
                        break;
                    case 9:
                        send = -10;
                        break;
                    case 10:
                        send = -1;
                        break;
                    }
                    this.sendOtherInteraction((byte) 3, this.getPlayerNr(), send);
                }
                // Up arrow: in chat, one line older (chatIdxStart grows); in the zone grid, one
                // row up (viewIdxStart drops by 3). Both are clamped again at once.
                if(button.field_146127_k == 1)
                {
                    if(this.isChatVisible())
                    {
                        ++this.chatIdxStart;
                        checkChatIdx();
                    }
                    else
                    {
                        this.viewIdxStart -= 3;
                        checkViewIdx();
                    }
                }
                // Down arrow: the reverse steps, clamped the same way.
                if(button.field_146127_k == 2)
                {
                    if(this.isChatVisible())
                    {
                        --this.chatIdxStart;
                        checkChatIdx();
                    }
                    else
                    {
                        this.viewIdxStart += 3;
                        checkViewIdx();
                    }
                }
                
                // A chat line announcing the action goes out first, then the request; the result
                // comes back as receiveBytes type 8 or 9.
                if(button.field_146127_k == 12)
                {
                    this.sendChat(" \u00A7lflipped a Coin;");
                    this.sendOtherInteraction((byte) 8);
                }
                if(button.field_146127_k == 13)
                {
                    this.sendChat(" \u00A7lrolled a Dice;");
                    this.sendOtherInteraction((byte) 9);
                }
                // Local toggle only; no packet is sent.
                if(button.field_146127_k == 14)
                {
                    this.tokenMode = !this.tokenMode;
                }
                
                // Plus and minus act only on an own zone of one of the listed kinds, sending type
                // 11 with the zone id and +1 or -1; with no such selection they do nothing.
                if(this.selectedZone != null && !this.isEnemy(this.getHandForPlayer(this.getPlayerNr()).zone, this.selectedZone.zone) &&
                        (this.isFieldSpell(this.selectedZone) ||
                        this.isST(this.selectedZone) ||
                        this.isMonster(this.selectedZone) ||
                        this.isPendulum(this.selectedZone)))
                {
                
                    if(button.field_146127_k == 15)
                    {
                        this.sendOtherInteraction((byte) 11, this.selectedZone.zone.getId(), (byte) 1);
                    }
                    if(button.field_146127_k == 16)
                    {
                        this.sendOtherInteraction((byte) 11, this.selectedZone.zone.getId(), (byte) -1);
                    }
                }
            }
            
            // Outside the role check, so spectators can send chat and switch tabs here.
            if(button.field_146127_k == 11)
            {
                this.sendChat();
            }
            
            // Each tab switch clamps chatIdxStart against the newly shown list.
            if(button.field_146127_k == 17)
            {
                this.showOutsideChat = false;
                checkChatIdx();
            }
            if(button.field_146127_k == 18)
            {
                this.showOutsideChat = true;
                checkChatIdx();
            }
        }
    }
    
    /**
     * Clamps viewIdxStart: negatives become 0, and a start past the last useful row (same calc as
     * the down arrow) moves back one row of 3 per call. Example: 20 cards give calc 6, so 9
     * becomes 6.
     */
    public void checkViewIdx()
    {
        if(viewIdxStart < 0)
        {
            viewIdxStart = 0;
        }
        if(this.viewZone != null)
        {
            int calc = this.viewZone.zone.cards.size() - 15;
            calc += 1 + (calc + 4) % 3;
            if(viewIdxStart > calc && viewIdxStart >= 3)
            {
                viewIdxStart -= 3;
            }
        }
    }
    
    /**
     * Keeps chatIdxStart between 0 and size - max for the list now shown, or at 0 when every line
     * fits. Example with max 38: 50 lines cap it at 12, and 30 lines force 0.
     */
    public void checkChatIdx()
    {
        if(chatIdxStart < 0)
        {
            chatIdxStart = 0;
        }
        else
        {
            ArrayList<String> chatMessages = this.getCurrentChatMessages();
            
            int sizeY = 172;
            sizeY -= 172 % this.field_146289_q.field_78288_b;
            
            int max = (2 * sizeY) / this.field_146289_q.field_78288_b;

            if(chatMessages.size() > max)
            {
                int x = chatMessages.size() - max;
                if(chatIdxStart > x)
                {
                    chatIdxStart = x;
                }
            }
            else
            {
                chatIdxStart = 0;
            }
        }
    }
    
    /**
     * Builds a stock-looking button tied to the zone panel: drawn only for duelists while DUELING,
     * and clicks are audible only when a zone is open and no card is revealed.
     */
    public static GuiButton createVZButton(GuiPlayField gui, int id, int x, int y, int width, int height, String text)
    {
        return new GuiButton(id, x, y, width, height, text)
        {
            @Override
            public void func_146113_a(SoundHandler soundHandlerIn)
            {
                if(this.field_146124_l && gui.viewZone != null && gui.revealedCard == null && gui.getDuelManager().duelState == EnumDuelState.DUELING && gui.getRoleForPlayer() != EnumPlayRole.SPECTATOR)
                {
                    soundHandlerIn.func_147682_a(PositionedSoundRecord.func_184371_a(SoundEvents.field_187909_gi, 1.0F));
                }
            }
            @Override
            public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks)
            {
                if (this.field_146124_l && gui.getDuelManager().duelState == EnumDuelState.DUELING && gui.getRoleForPlayer() != EnumPlayRole.SPECTATOR)
                {
                    FontRenderer fontrenderer = mc.field_71466_p;
                    mc.func_110434_K().func_110577_a(field_146122_a);
                    GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
                    this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
                    int i = this.func_146114_a(this.field_146123_n);
                    GlStateManager.func_179147_l();
                    GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
                    GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
                    this.func_73729_b(this.field_146128_h, this.field_146129_i, 0, 46 + i * 20, this.field_146120_f / 2, this.field_146121_g);
                    this.func_73729_b(this.field_146128_h + this.field_146120_f / 2, this.field_146129_i, 200 - this.field_146120_f / 2, 46 + i * 20, this.field_146120_f / 2, this.field_146121_g);
                    this.func_146119_b(mc, mouseX, mouseY);
                    int j = 14737632;

                    if (packedFGColour != 0)
                    {
                        j = packedFGColour;
                    }
                    else if (!this.field_146124_l)
                    {
                        j = 10526880;
                    }
                    else if (this.field_146123_n)
                    {
                        j = 16777120;
                    }

                    this.func_73732_a(fontrenderer, this.field_146126_j, this.field_146128_h + this.field_146120_f / 2, this.field_146129_i + (this.field_146121_g - 8) / 2, j);
                }
            }
        };
    }
    
    /**
     * Builds an 8x8 life-point button drawn from the stuff sheet at column 64 + i * 8, row 16,
     * only for duelists while DUELING. The click sound is gated the same way.
     */
    public static GuiButton createLPButton(GuiPlayField gui, int id, int x, int y, int width, int height, String text)
    {
        return new GuiButton(id, x, y, width, height, text)
        {
            @Override
            public void func_146113_a(SoundHandler soundHandlerIn)
            {
                if(this.field_146124_l && gui.getDuelManager().duelState == EnumDuelState.DUELING && gui.getRoleForPlayer() != EnumPlayRole.SPECTATOR)
                {
                    super.func_146113_a(soundHandlerIn);
                }
            }
            @Override
            public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks)
            {
                if (this.field_146124_l && gui.getDuelManager().duelState == EnumDuelState.DUELING && gui.getRoleForPlayer() != EnumPlayRole.SPECTATOR)
                {
                    FontRenderer fontrenderer = mc.field_71466_p;
                    mc.func_110434_K().func_110577_a(GuiPlayField.stuff);
                    GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
                    this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
                    int i = this.func_146114_a(this.field_146123_n);
                    GlStateManager.func_179147_l();
                    GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
                    GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
                    
                    
                    boolean isSpec = gui.getRoleForPlayer() == EnumPlayRole.SPECTATOR;
                    
                    if(!isSpec)
                    {
                        this.func_73729_b(this.field_146128_h, this.field_146129_i, 64 + i * 8, 16, this.field_146120_f, this.field_146121_g);
                    }

                    this.func_146119_b(mc, mouseX, mouseY);
                    
                    int j = 14737632;
                    
                    if(!isSpec)
                    {
                        if (packedFGColour != 0)
                        {
                            j = packedFGColour;
                        }
                        else if (!this.field_146124_l)
                        {
                            j = 10526880;
                        }
                        else if (this.field_146123_n)
                        {
                            j = 16777120;
                        }
                    }

                    if(!isSpec)
                    {
                        this.func_73732_a(fontrenderer, this.field_146126_j, this.field_146128_h + this.field_146120_f / 2, this.field_146129_i + (this.field_146121_g - 8) / 2, j);
                    }
                }
            }
            
            // 0 normal, 1 hovered, 2 hovered when the label is "-", so the plus and minus buttons
            // share one strip with different hover frames.
            @Override
            protected int func_146114_a(boolean mouseOver)
            {
                int i = 0;
                if (mouseOver)
                {
                    i = 1;
                    if(text.equals("-"))
                    {
                        i = 2;
                    }
                }
                
                return i;
            }
        };
    }
}
