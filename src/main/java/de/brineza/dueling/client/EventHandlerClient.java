/*
 * Client-side Forge event listener that draws card previews, records chat, delivers queued
 * messages and hands pending image downloads to a thread. Other classes push text into
 * textToSendToPlayer and cards into ProxyClient.cardsToDownloadImage. The tick handlers drain
 * both: queued text is shown to the player, and pending cards go to a new WizardCardImage thread.
 * At the end of each render tick a card preview is drawn, over certain container screens through
 * GuiDeck.drawCard, or near the top-left from the card the player holds when no screen is open.
 * The c-counters are shared tick clocks advanced once per client tick.
 */
package de.brineza.dueling.client;

import de.brineza.dueling.Dueling;
import de.brineza.dueling.card.Card;
import de.brineza.dueling.client.gui.GuiCollection;
import de.brineza.dueling.client.gui.GuiDeck;
import de.brineza.dueling.client.gui.GuiSet;
import de.brineza.dueling.client.gui.GuiStorage;

import java.util.ArrayList;
import java.util.LinkedList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.inventory.GuiChest;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.gui.inventory.GuiContainerCreative;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.opengl.GL11;

public class EventHandlerClient
{
	/**
	 * Queue of text waiting for the player's chat; playerTick removes entries from the front, so
	 * they appear in the order they were added.
	 */
	public volatile static LinkedList<String> textToSendToPlayer = new LinkedList<String>();
	
	@SubscribeEvent
	public void clientChatReceived(ClientChatReceivedEvent event)
	{
		// Ordinary chat always counts; other message types are kept only when the showAllMessages
		// option set showAllChatMessages.
		if(ProxyClient.showAllChatMessages || event.getType() == ChatType.CHAT)
		{
			// Appends every string func_78271_c returns for the formatted message at width 200.
			allChatMessages.addAll(Minecraft.func_71410_x().field_71466_p.func_78271_c(event.getMessage().func_150254_d(), 200));
		}
	}
	
	@SubscribeEvent
	public void renderTick(TickEvent.RenderTickEvent event)
	{
		// Drawing in the END phase puts the preview on top of what the frame has already rendered,
		// including open screens.
		if(event.type == TickEvent.Type.RENDER && event.phase == TickEvent.Phase.END)
		{
			if(Minecraft.func_71410_x().field_71462_r != null)
			{
				if(
						Minecraft.func_71410_x().field_71462_r instanceof GuiContainerCreative ||
						Minecraft.func_71410_x().field_71462_r instanceof GuiInventory ||
						Minecraft.func_71410_x().field_71462_r instanceof GuiChest ||
						Minecraft.func_71410_x().field_71462_r instanceof GuiCollection ||
						Minecraft.func_71410_x().field_71462_r instanceof GuiSet ||
						Minecraft.func_71410_x().field_71462_r instanceof GuiStorage
						)
				{
					// Each listed type must be a GuiContainer for this cast to hold; adding a
					// screen type that is not one would throw ClassCastException.
					GuiContainer gui = (GuiContainer) Minecraft.func_71410_x().field_71462_r;
					
					GuiDeck.drawCard(Minecraft.func_71410_x().field_71466_p, gui);
				}
			}
			else if(Minecraft.func_71410_x().field_71439_g != null)
			{
				EntityPlayer entityPlayer = Minecraft.func_71410_x().field_71439_g;
				Card card = null;
				
				// The stack from func_184614_ca is tried first, so it wins when both stacks hold
				// cards.
				ItemStack itemStack = entityPlayer.func_184614_ca();
				
				// Empty stacks are rejected before the item check; getCard may still return null,
				// which falls through to the second stack.
				if(!itemStack.func_190926_b() && itemStack.func_77973_b() == Dueling.card)
				{
					card = Dueling.card.getCard(itemStack);
				}
				
				if(card == null)
				{
					itemStack = entityPlayer.func_184592_cb();
					
					if(!itemStack.func_190926_b() && itemStack.func_77973_b() == Dueling.card)
					{
						card = Dueling.card.getCard(itemStack);
					}
				}
				
				if(card != null)
				{
					drawCardInfo(card, Minecraft.func_71410_x());
				}
			}
		}
	}
	
	@SubscribeEvent
	public void playerTick(TickEvent.PlayerTickEvent event)
	{
		// The queue is drained under its lock, and only once a player exists and field_72995_K is
		// true on field_71441_e; otherwise messages wait for a later tick.
		synchronized(textToSendToPlayer)
		{
			if(Minecraft.func_71410_x().field_71439_g != null && Minecraft.func_71410_x().field_71441_e.field_72995_K)
			{
				while(textToSendToPlayer.size() > 0)
				{
					Minecraft.func_71410_x().field_71439_g.func_145747_a(new TextComponentString(textToSendToPlayer.getFirst()));
					
					// Removing only after sending keeps the entry queued if sending throws.
					textToSendToPlayer.removeFirst();
				}
			}
		}
	}
	
	/**
	 * Collected chat lines; this class only appends to it.
	 */
	public static ArrayList<String> allChatMessages = new ArrayList<String>();
	
	// Tick counters cycling through 0 .. n-1
	public static int c40 = 0;
	public static int c39 = 0;
	public static int c10 = 0;
	public static int c8 = 0;
	public static int c4 = 0;
	
	@SubscribeEvent
	public void clientTick(TickEvent.ClientTickEvent event)
	{
		// The event comes at the start and at the end of each tick; only the end counts.
		if(event.phase != TickEvent.Phase.END)
		{
			return;
		}
		
		// Copying and clearing under the lock gives the new thread its own list, while cards
		// queued later go into the emptied original and are picked up on a later tick.
		synchronized(ProxyClient.cardsToDownloadImage)
		{
			if(!ProxyClient.cardsToDownloadImage.isEmpty())
			{
				ArrayList<Card> list = (ArrayList<Card>) ProxyClient.cardsToDownloadImage.clone();
				ProxyClient.cardsToDownloadImage.clear();
				new WizardCardImage(list, ProxyClient.cardImageDir).start();
			}
		}
		
		// Adding n before the modulo changes nothing, so each step is (c + 1) % n: c40 at 39
		// becomes 80 % 40 = 0.
		c40 = (40 + 1 + c40) % 40;
		c39 = (39 + 1 + c39) % 39;
		c10 = (10 + 1 + c10) % 10;
		c8 = (8 + 1 + c8) % 8;
		c4 = (4 + 1 + c4) % 4;
	}
	
	/**
	 * Draws a width-by-height quad at (x, y), corners bottom-left, bottom-right, top-right,
	 * top-left. Multiplying by 0.00390625 (1/256) maps pixel offsets to texture coordinates of a
	 * 256-pixel texture, so textureX + width = 256 gives 1.0.
	 */
	public static void drawTexturedModalRect(int x, int y, int textureX, int textureY, int width, int height)
	{
		int zLevel = 0;
		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder bufferbuilder = tessellator.func_178180_c();
		bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181707_g);
		bufferbuilder.func_181662_b(x + 0, y + height, zLevel)
				.func_187315_a(((float) (textureX + 0) * 0.00390625F), ((float) (textureY + height) * 0.00390625F)).func_181675_d();
		bufferbuilder.func_181662_b(x + width, y + height, zLevel)
				.func_187315_a(((float) (textureX + width) * 0.00390625F), ((float) (textureY + height) * 0.00390625F))
				.func_181675_d();
		bufferbuilder.func_181662_b(x + width, y + 0, zLevel)
				.func_187315_a(((float) (textureX + width) * 0.00390625F), ((float) (textureY + 0) * 0.00390625F)).func_181675_d();
		bufferbuilder.func_181662_b(x + 0, y + 0, zLevel)
				.func_187315_a(((float) (textureX + 0) * 0.00390625F), ((float) (textureY + 0) * 0.00390625F)).func_181675_d();
		// The quad is only drawn here, using whichever texture is currently bound.
		tessellator.func_78381_a();
	}
	
	/**
	 * Both 0.5 scales apply to the image: the outer translate of 102 and inner of -164 place it at
	 * screen x 102 - 82 = 20, 256 * 0.25 = 64 pixels wide, from y 2 to 66. The text starts at x
	 * 102 - 100 = 2 and y 2 + 69.5, below the image, wrapped at 200 scaled units.
	 */
	public static void drawCardInfo(Card card, Minecraft mc)
	{
		float scale = 0.5F;
		int maxWidth = 200;
		
		RenderHelper.func_74518_a();
		// Resetting the color keeps an earlier tint off the card image.
		GL11.glColor3f(1f, 1f, 1f);
		
		GL11.glPushMatrix();
		GL11.glTranslatef(maxWidth / 2 + 2, 2f, 0);
		GL11.glScalef(scale, scale, scale);
		
			GL11.glPushMatrix();
			// Integer division: (200 + 128) / 2 = 164.
			GL11.glTranslatef(-(maxWidth + 128) / 2, 0, 0);
			GL11.glScalef(scale, scale, scale);
			
			mc.func_110434_K().func_110577_a(card.getImage());
			
			drawTexturedModalRect(0, 0, 0, 0, 256, 256);
			
			// Popping here drops the second scale, so the text is drawn at half size, not a
			// quarter.
			GL11.glPopMatrix();
			
			FontRenderer fontRenderer = mc.field_71466_p;
			String info = card.getInfoStrings();
			fontRenderer.func_78279_b(info, -maxWidth, 139, maxWidth, 16777215);
		
		GL11.glPopMatrix();
		
		RenderHelper.func_74519_b();
	}
}
