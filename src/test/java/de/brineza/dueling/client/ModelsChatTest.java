/*
 * Boots a game whose textures folder already holds 128x128 PNGs for cards 1001 and 1002, with item
 * images turned on, and connects one client that both tests share. One test asks the client for
 * the item models of a card stack and of a pack stack, closed and opened, and checks the sprites,
 * facing and depth of their quads. The other test checks that queued messages arrive in order and
 * what the client keeps as world chat.
 */
package de.brineza.dueling.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.brineza.dueling.Dueling;
import de.brineza.dueling.data.DataFolder;
import de.brineza.dueling.set.Set;
import de.brineza.dueling.set.SetCardEntry;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.standin.Client;
import net.minecraftforge.fml.standin.Game;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A client started with card images enabled and every image already there: the item models of
 * cards and packs, and the chat.
 */
public class ModelsChatTest
{
	@TempDir
	static File dir;
	static Game game;
	static Client client;
	
	@BeforeAll
	static void boot() throws Exception
	{
		// The pictures exist before the boot, and no image host is set, so the client starts with
		// them and downloads nothing.
		for(String number : new String[] {"1001", "1002"})
		{
			File file = new File(dir, "ydm/textures/" + number + ".png");
			file.getParentFile().mkdirs();
			ImageIO.write(new BufferedImage(128, 128, BufferedImage.TYPE_INT_ARGB), "png", file);
		}
		game = DataFolder.boot(dir, DataFolder.standard(), "[general]", "itemsUseCardImages=true");
		client = game.connect("Looker");
	}
	
	/**
	 * Returns the quads of the item model the client picks for the stack in its world. The tests
	 * read sprite names, facing and vertex data from them.
	 */
	static List<BakedQuad> quads(ItemStack stack)
	{
		return client.mc().func_175599_af().func_184393_a(stack, client.world(), null).func_188616_a(null, null, 0L);
	}
	
	static String sprite(BakedQuad quad)
	{
		return quad.func_187508_a().func_94215_i();
	}
	
	@Test
	void cardAndPackModelsShowTheStacksCardOrPack()
	{
		assertTrue(ProxyClient.itemsUseCardImages);
		List<BakedQuad> card = quads(Dueling.card.setCard(new ItemStack(Dueling.card), new SetCardEntry("Alpha Dragon", "X-EN001", "Rare")));
		// A card is two quads: its picture facing south, then the card back facing north.
		assertEquals(2, card.size());
		assertEquals("dueling:1001", sprite(card.get(0)));
		assertEquals(EnumFacing.SOUTH, card.get(0).func_178210_d());
		assertEquals("dueling:items/back", sprite(card.get(1)));
		assertEquals(EnumFacing.NORTH, card.get(1).func_178210_d());
		// The front lies at z 0.5005, the back at z 0.4995 (vertex data: x, y, z, colour, u, v, normal).
		assertEquals(0.5005F, Float.intBitsToFloat(card.get(0).func_178209_a()[2]), 1e-6F);
		assertEquals(0.4995F, Float.intBitsToFloat(card.get(1).func_178209_a()[2]), 1e-6F);
		
		ItemStack pack = Dueling.set.setSet(new ItemStack(Dueling.set), Set.getSet("Test Deck"));
		// A closed pack is drawn with its set type's sprite first.
		assertEquals("dueling:items/set_structure_deck", sprite(quads(pack).get(0)));
		// Once 1 is set on the stack, the model becomes the opened one: four quads, with the
		// opened sprite first and the pack's own sprite third.
		pack.func_77964_b(1);
		List<BakedQuad> opened = quads(pack);
		assertEquals(4, opened.size());
		assertEquals("dueling:items/set_opened", sprite(opened.get(0)));
		assertEquals("dueling:items/set_structure_deck", sprite(opened.get(2)));
	}
	
	@Test
	void queuedMessagesReachThePlayerInOrderAndWorldChatIsKept()
	{
		// Both messages are queued and delivered on the next tick, so they show up as the last two
		// chat lines in the order they were sent.
		Dueling.proxy.displayMessage("first", org.apache.logging.log4j.Level.INFO);
		Dueling.proxy.displayMessage("second", org.apache.logging.log4j.Level.INFO);
		game.tick();
		List<String> chat = client.chatLines();
		assertEquals("second", chat.get(chat.size() - 1));
		assertEquals("first", chat.get(chat.size() - 2));
		
		client.chat("hello");
		// The system line is sent after the player's line, yet after flush the player's line, in
		// "<name> text" form, is still the last entry in allChatMessages.
		client.serverPlayer().func_145747_a(new TextComponentString("a system line"));
		game.flush();
		List<String> world = EventHandlerClient.allChatMessages;
		assertEquals("<Looker> hello", world.get(world.size() - 1));
	}
}
