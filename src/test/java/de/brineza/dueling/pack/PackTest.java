/*
 * Boots a game on the standard data plus one duelist pack set, then opens set items through
 * connected clients and checks which card items each kind of set yields. open hands the player a
 * set item, uses it with the main hand and returns the client's open container; cards reads that
 * container's pack slots back as name|set number|rarity strings in slot order. Each test connects
 * its own client, but all of them share the game and its loaded card and set lists.
 */
package de.brineza.dueling.pack;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.brineza.dueling.Dueling;
import de.brineza.dueling.card.Card;
import de.brineza.dueling.card.CardPatron;
import de.brineza.dueling.client.gui.GuiSet;
import de.brineza.dueling.data.DataFolder;
import de.brineza.dueling.set.ContainerSet;
import de.brineza.dueling.set.Set;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
 * Booster packs opened by a player (GUI 4) and the card items they give.
 */
public class PackTest
{
	@TempDir
	static File dir;
	static Game game;
	
	@BeforeAll
	static void boot() throws Exception
	{
		Map<String, String> data = DataFolder.standard();
		// A duelist pack names the distribution "duelist_pack", which is not in the data.
		data.put("sets/p.json", DataFolder.set("Test Duelist", "Duelist Pack", "TCG", "2006-01-01", "Alpha Dragon|X-EN001|Common"));
		game = DataFolder.boot(dir, data);
	}
	
	static Container open(Client client, Set set)
	{
		client.give(Dueling.set.setSet(new ItemStack(Dueling.set), set));
		client.useItem(EnumHand.MAIN_HAND);
		return client.player().field_71070_bA;
	}
	
	static List<String> cards(Container container)
	{
		List<String> cards = new ArrayList<String>();
		// Only the first NUM_ROWS * 9 slots belong to the pack; the player's inventory slots
		// follow them and are not read here.
		for(int i = 0; i < ContainerSet.NUM_ROWS * 9; ++i)
		{
			ItemStack stack = container.func_75139_a(i).func_75211_c();
			if(!stack.func_190926_b())
			{
				cards.add(Dueling.card.func_77653_i(stack) + "|" + Dueling.card.getCardSetNumber(stack) + "|" + Dueling.card.getCardRarity(stack));
			}
		}
		return cards;
	}
	
	@Test
	void packOpensKeepsItsCardsAndDisappearsWhenEmptied()
	{
		Client client = game.connect("Opener");
		Container container = open(client, Set.getSet("Test Booster A"));
		
		assertTrue(client.screen() instanceof GuiSet);
		// The booster distribution: one Common, one Rare, rolled from the set's cards.
		List<String> expected = java.util.Arrays.asList("Alpha Dragon|X-EN001|Common", "Beta Spell|X-EN002|Rare");
		assertEquals(expected, cards(container));
		ItemStack pack = client.serverPlayer().func_184614_ca();
		// Damage 1 marks the held pack as opened; its cards are now saved on the stack, first slot
		// first, and its name gains the (Opened) suffix.
		assertEquals(1, pack.func_77952_i());
		NonNullList<ItemStack> saved = ContainerSet.loadItems(pack);
		assertEquals("Alpha Dragon", Dueling.card.getCardName(saved.get(0)));
		assertEquals("Test Booster A (Opened)", Dueling.set.func_77653_i(client.player().func_184614_ca()));
		
		// Slot 1 holds the Rare Beta Spell card from the expected list.
		ItemStack card = container.func_75139_a(1).func_75211_c();
		List<String> tooltip = new ArrayList<String>();
		Dueling.card.func_77624_a(card, client.world(), tooltip, null);
		// The card's tooltip holds just its set number and its rarity.
		assertEquals(java.util.Arrays.asList("X-EN002", "Rare"), tooltip);
		
		client.closeScreen();
		// Reopening the opened pack shows the saved cards again, in the same slots.
		container = open(client, Set.getSet("Test Booster A"));
		assertEquals(expected, cards(container));
		
		// Shift-clicks take both cards into the inventory; closing the emptied pack removes it.
		client.clickSlot(0, 0, ClickType.QUICK_MOVE);
		client.clickSlot(1, 0, ClickType.QUICK_MOVE);
		// A shift-click on a card in the inventory leaves it where it is, as nothing goes into a pack.
		int slot = ContainerSet.NUM_ROWS * 9;
		// Scans forward from the first inventory slot for a card item; the two cards moved just
		// before guarantee that one is found.
		while(container.func_75139_a(slot).func_75211_c().func_77973_b() != Dueling.card)
		{
			++slot;
		}
		String name = Dueling.card.getCardName(container.func_75139_a(slot).func_75211_c());
		client.clickSlot(slot, 0, ClickType.QUICK_MOVE);
		assertEquals(name, Dueling.card.getCardName(client.serverPlayer().field_71070_bA.func_75139_a(slot).func_75211_c()));
		client.closeScreen();
		game.tick();
		// After the tick, both the server and the client see an empty main hand, and exactly two
		// card items sit in the main inventory.
		assertTrue(client.serverPlayer().func_184614_ca().func_190926_b());
		assertTrue(client.player().func_184614_ca().func_190926_b());
		int found = 0;
		for(ItemStack s : client.serverPlayer().field_71071_by.field_70462_a)
		{
			found += s.func_77973_b() == Dueling.card ? 1 : 0;
		}
		assertEquals(2, found);
	}
	
	@Test
	void patronsPackGivesOnePatronCard()
	{
		Client client = game.connect("Patron");
		Container container = open(client, Dueling.pset);
		List<String> cards = cards(container);
		
		assertEquals(1, cards.size());
		String[] card = cards.get(0).split("\\|");
		assertTrue(Card.getCardByName(card[0]) instanceof CardPatron);
		assertTrue(card[1].startsWith("PATRON-EN"));
		assertEquals("Secret Rare", card[2]);
		// Rarity index 4 is shown in the vanilla colour one below (EPIC).
		assertEquals(net.minecraft.item.EnumRarity.EPIC, Dueling.card.func_77613_e(container.func_75139_a(0).func_75211_c()));
	}
	
	@Test
	void deckGivesWholeListAndUnknownDistributionGivesNothing()
	{
		Client client = game.connect("Decks");
		assertEquals(java.util.Arrays.asList("Alpha Dragon|X-EN001|Common", "Beta Spell|X-EN002|Rare"), cards(open(client, Set.getSet("Test Deck"))));
		client.closeScreen();
		// useItem acts on the main hand, so a new slot is selected before each further pack is
		// given.
		client.selectSlot(1);
		assertEquals(0, cards(open(client, Set.getSet("Test Duelist"))).size());
		
		// A pack naming no loaded set opens empty and stays unopened.
		client.closeScreen();
		client.selectSlot(2);
		client.give(Dueling.set.setSetName(new ItemStack(Dueling.set), "Removed Set"));
		client.useItem(EnumHand.MAIN_HAND);
		assertEquals(0, cards(client.player().field_71070_bA).size());
		assertEquals(0, client.serverPlayer().func_184614_ca().func_77952_i());
	}
	
	@Test
	void creativeTabListsEveryCardAndOnePackPerSet()
	{
		NonNullList<ItemStack> items = NonNullList.func_191196_a();
		Dueling.card.func_150895_a(Dueling.tabCards, items);
		// getSubItems on the cards tab yields one card item per loaded card, the first tagged with
		// the set number Creative Tab, and one set item per loaded set, in list order.
		assertEquals(Card.cardsList.size(), items.size());
		assertEquals("Creative Tab", Dueling.card.getCardSetNumber(items.get(0)));
		
		items.clear();
		Dueling.set.func_150895_a(Dueling.tabCards, items);
		assertEquals(Set.setList.size(), items.size());
		assertEquals(Set.setList.get(0).getName(), Dueling.set.getSetName(items.get(0)));
	}
}
