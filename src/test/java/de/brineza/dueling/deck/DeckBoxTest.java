/*
 * Boots the standard data plus a card numbered 10000022, which the first example deck starts with.
 * Each test connects its own player. stock writes stacks straight into the server-side inventory
 * and ticks so the client sees them. The tests cover the editor's slot rules and what it saves,
 * the off hand, recolouring by crafting, and the example decks in the creative listing.
 */
package de.brineza.dueling.deck;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.brineza.dueling.Dueling;
import de.brineza.dueling.client.gui.GuiDeck;
import de.brineza.dueling.container.ContainerDeck;
import de.brineza.dueling.data.DataFolder;
import de.brineza.dueling.duel.Deck;
import de.brineza.dueling.set.EnumRarity;
import de.brineza.dueling.set.SetCardEntry;

import java.io.File;
import java.util.Map;

import net.minecraft.init.Items;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraftforge.fml.standin.Client;
import net.minecraftforge.fml.standin.Game;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The deck box: its editor (GUI 0), its deck for duels, its recolouring and the example decks.
 */
public class DeckBoxTest
{
	@TempDir
	static File dir;
	static Game game;
	
	@BeforeAll
	static void boot() throws Exception
	{
		Map<String, String> data = DataFolder.standard();
		// The first card of the first example deck.
		data.put("cards/god.json", DataFolder.card("Omega God", "10000022", "Monster", "Unlimited"));
		game = DataFolder.boot(dir, data);
	}
	
	static ItemStack card(String name, String rarity)
	{
		// Every card gets set number X-EN001 whatever its name; only the name and rarity matter
		// here.
		return Dueling.card.setCard(new ItemStack(Dueling.card), new SetCardEntry(name, "X-EN001", rarity));
	}
	
	/**
	 * Puts the stacks into the main inventory (slots 9, 10, ...) on the server.
	 */
	static void stock(Client client, ItemStack... stacks)
	{
		for(int i = 0; i < stacks.length; ++i)
		{
			// Main inventory slots start at 9, so the first stack lands where the editor's
			// container shows slot 90.
			client.serverPlayer().field_71071_by.func_70299_a(9 + i, stacks[i]);
		}
		// The tick sends the server's changes to the client before it clicks.
		game.tick();
	}
	
	@Test
	void editorKeepsCardsInTheBoxAndRefusesOtherItems()
	{
		Client client = game.connect("Editor");
		client.give(new ItemStack(Dueling.deckBox));
		stock(client, card("Alpha Dragon", "Rare"), card("Beta Spell", "Super Rare"), new ItemStack(Items.field_151166_bC));
		client.useItem(EnumHand.MAIN_HAND);
		assertTrue(client.screen() instanceof GuiDeck);
		
		// Container slots: deck 0-89 (main 0-59, extra 60-74, side 75-89), inventory 90-116.
		client.clickSlot(90, 0, ClickType.QUICK_MOVE);
		// Slot 90 held Alpha Dragon and has gone into main deck slot 0; Beta Spell from 91 is now
		// picked up and put into extra deck slot 60.
		client.clickSlot(91, 0, ClickType.PICKUP);
		client.clickSlot(60, 0, ClickType.PICKUP);
		// The third stack is not a card: quick move leaves it where it is.
		client.clickSlot(92, 0, ClickType.QUICK_MOVE);
		client.clickSlot(92, 0, ClickType.PICKUP);
		// Putting it into deck slot 1 is refused, so the slot stays empty and the stack is still
		// held until it goes back to 92.
		client.clickSlot(1, 0, ClickType.PICKUP);
		assertTrue(client.serverPlayer().field_71070_bA.func_75139_a(1).func_75211_c().func_190926_b());
		client.clickSlot(92, 0, ClickType.PICKUP);
		client.closeScreen();
		
		// Reopening shows what the box saved when it closed, not what was left on the cursor.
		client.useItem(EnumHand.MAIN_HAND);
		Container container = client.player().field_71070_bA;
		assertEquals("Alpha Dragon", Dueling.card.getCardName(container.func_75139_a(0).func_75211_c()));
		assertEquals("Beta Spell", Dueling.card.getCardName(container.func_75139_a(60).func_75211_c()));
		assertEquals(Items.field_151166_bC, container.func_75139_a(92).func_75211_c().func_77973_b());
		client.closeScreen();
		
		// The deck is rebuilt from the box held in the main hand, keeping each card's rarity.
		Deck deck = Dueling.deckBox.toDeckFromItemStack(client.serverPlayer().func_184614_ca());
		assertEquals("Alpha Dragon", deck.mainDeck[0].card.getName());
		assertEquals(EnumRarity.RARE, deck.mainDeck[0].rarity);
		// Slot 1 refused the other item, so the main deck has a gap there.
		assertNull(deck.mainDeck[1]);
		assertEquals("Beta Spell", deck.extraDeck[0].card.getName());
		assertEquals(EnumRarity.SUPER_RARE, deck.extraDeck[0].rarity);
		// The side deck always has its 15 places, even when empty.
		assertEquals(15, deck.sideDeck.length);
	}
	
	@Test
	void boxInTheOffHandStaysShut()
	{
		Client client = game.connect("Lefty");
		// The box is put in inventory slot 40, and the item is then used with the off hand.
		client.serverPlayer().field_71071_by.func_70299_a(40, new ItemStack(Dueling.deckBox));
		game.tick();
		client.useItem(EnumHand.OFF_HAND);
		// Using the box from the off hand opens no screen.
		assertNull(client.screen());
		assertFalse(client.serverPlayer().func_184614_ca().func_77942_o());
	}
	
	@Test
	void dyeRecoloursTheBoxAndKeepsItsDeck()
	{
		Client client = game.connect("Crafter");
		// A box that already holds one card, to check that recolouring keeps it.
		ItemStack box = ContainerDeck.saveItems(new ItemStack(Dueling.deckBox), NonNullList.func_191197_a(1, card("Alpha Dragon", "Rare")));
		// Value 4 is the one the result below takes and that VARIANTS names "blue".
		ItemStack blue = new ItemStack(Items.field_151100_aY, 1, 4);
		stock(client, box, blue, new ItemStack(Items.field_151100_aY, 1, 1), new ItemStack(Items.field_151166_bC));
		
		// The box with another kind of item crafts nothing.
		assertTrue(client.craft(box, null, new ItemStack(Items.field_151166_bC)).func_190926_b());
		// The box with two stacks of different values crafts nothing either.
		assertTrue(client.craft(box, blue, new ItemStack(Items.field_151100_aY, 1, 1)).func_190926_b());
		// The box with blue alone, in other grid places, crafts a recoloured box.
		ItemStack result = client.craft(null, box, null, blue);
		
		// The result takes the value 4 of the stack it was crafted with, and its saved contents
		// carry over.
		assertEquals(4, result.func_77952_i());
		assertEquals("blue", Dueling.deckBox.VARIANTS[result.func_77952_i()]);
		assertEquals("Alpha Dragon", Dueling.card.getCardName(ContainerDeck.loadItems(result).get(0)));
	}
	
	@Test
	void creativeListingHoldsTheExampleDecks()
	{
		NonNullList<ItemStack> items = NonNullList.func_191196_a();
		// The listing has one entry before the example decks, so its size is one more than the
		// number of decks, and deck 0 is at index 1.
		Dueling.deckBox.func_150895_a(Dueling.tabCards, items);
		
		assertEquals(1 + Deck.getAllDecks().length, items.size());
		ItemStack first = items.get(1);
		// Each example box is named after its deck.
		assertEquals(Deck.getAllDeckNames()[0], first.func_82833_r());
		assertEquals("Omega God", Dueling.deckBox.toDeckFromItemStack(first).mainDeck[0].card.getName());
		// Only non-empty saved stacks are counted; the first example deck fills 40 of them.
		int cards = 0;
		for(ItemStack s : ContainerDeck.loadItems(first))
		{
			cards += s.func_190926_b() ? 0 : 1;
		}
		assertEquals(40, cards);
	}
}
