package de.brineza.dueling.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.brineza.dueling.Dueling;
import de.brineza.dueling.card.Card;
import de.brineza.dueling.card.CardPatron;
import de.brineza.dueling.set.ContainerSet;
import de.brineza.dueling.set.Set;
import de.brineza.dueling.set.TableEntry;
import de.brineza.dueling.set.distribution.DistributionJson;
import de.brineza.dueling.set.distribution.DistributionNull;

import java.io.File;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraftforge.fml.standin.Client;
import net.minecraftforge.fml.standin.Game;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The start with a data folder made by hand: what the files describe is loaded, and packs of it
 * open in the game.
 */
public class DataLoadTest
{
	@TempDir
	static File dir;
	static Game game;
	
	@BeforeAll
	static void boot() throws Exception
	{
		Map<String, String> data = DataFolder.standard();
		// A pack whose distribution file cannot be read (it has no pulls).
		data.put("sets/p.json", DataFolder.set("Test Duelist Pack", "Duelist Pack", "TCG", "2006-01-01", "Alpha Dragon|X-EN001|Common"));
		data.put("distributions/duelist_pack.json", DataFolder.json("{'name':'duelist_pack'}"));
		// An older booster, and one whose release dates name no date for its language.
		data.put("sets/c.json", DataFolder.set("Test Booster C", "Booster Pack", "TCG", "2001-01-01", "Alpha Dragon|X-EN001|Common"));
		data.put("sets/b1.json", DataFolder.set("Test Booster U", "Booster Pack", "TCG", "-", "Alpha Dragon|X-EN001|Common").replace("{\"English (na)\":\"-\"}", "{}"));
		// No config lines are passed, so the data category is written with nothing in it.
		game = DataFolder.boot(dir, data);
	}
	
	@Test
	void startLoadsCardsSetsDistributionsAndEconomy()
	{
		Card alpha = Card.getCardByName("Alpha Dragon");
		// The stored number loses its leading zeros, so "0001001" becomes "1001".
		assertEquals("1001", alpha.getNumberNoInit());
		assertTrue(alpha.getInfoStrings().startsWith("Alpha Dragon\n"));
		assertTrue(Card.doesCardExist("Beta Spell"));
		// Gamma Trap's file exists, but an unreleased card does not load.
		assertFalse(Card.doesCardExist("Gamma Trap"));
		assertEquals(8, CardPatron.cards.size());
		assertTrue(Card.cardsList.containsAll(CardPatron.cards));
		
		assertEquals(2, Set.getSet("Test Booster A").cardsList.size());
		assertTrue(Set.setList.contains(Set.getSet("Test Deck")));
		assertTrue(Set.getSet("Test Booster A").getDistribution() instanceof DistributionJson);
		
		assertTrue(new File(dir, "ydm/economy.json").exists());
		// Six entries: the four boosters, the deck and the duelist pack; the mega pack and the OCG
		// set are not among them.
		assertEquals(6, Set.PROBABILITY_TABLE.map.size());
	}
	
	@Test
	void brokenDistributionFileIsSkippedAndItsPackOpensEmpty()
	{
		assertTrue(Set.getSet("Test Duelist Pack").getDistribution() instanceof DistributionNull);
		Client client = game.connect("P");
		client.give(Dueling.set.setSet(new ItemStack(Dueling.set), Set.getSet("Test Duelist Pack")));
		client.useItem(EnumHand.MAIN_HAND);
		
		ContainerSet container = (ContainerSet) client.player().field_71070_bA;
		// With no distribution, slot 0 of the opened pack holds nothing.
		assertTrue(container.func_75139_a(0).func_75211_c().func_190926_b());
	}
	
	@Test
	void leadingZerosOfNumbersAreStripped()
	{
		// Looking up a number with leading zeros finds the same card object.
		assertSame(Card.getCardByName("Alpha Dragon"), Card.getCard("0001001"));
	}
	
	@Test
	void setsMarkedNotToLoadAreLeftOut()
	{
		// Excluded by its name: known, but not among the sets that load.
		assertNotNull(Set.getSet("Test Mega Pack"));
		assertFalse(Set.setList.contains(Set.getSet("Test Mega Pack")));
		// Without the TCG region: not known at all.
		assertNull(Set.getSet("OCG Only", false));
	}
	
	@Test
	void economyWeightsFollowSetTypeAndDate()
	{
		// Seven sets load (the patrons' pack too): boosters start at 7 / 4 = 1 and grow by date,
		// the one of unknown date last; structure decks start at 7 / 3 = 2, cost 2 and are
		// limited to 4, the duelist pack weighs 7 / 2 = 3.
		TableEntry a = Set.PROBABILITY_TABLE.map.get("Test Booster A");
		TableEntry b = Set.PROBABILITY_TABLE.map.get("Test Booster B");
		TableEntry d = Set.PROBABILITY_TABLE.map.get("Test Deck");
		// Total 15 = 1 + 2 + 3 + 4 for the boosters by date, 2 for the deck and 3 for the duelist
		// pack.
		assertEquals("2 1 24 / 3 1 24 / 2 2 4 / 15",
				a.getWeight() + " " + a.getCost() + " " + a.getMaxAmmount() + " / " + b.getWeight() + " " + b.getCost() + " " + b.getMaxAmmount()
				+ " / " + d.getWeight() + " " + d.getCost() + " " + d.getMaxAmmount() + " / " + Set.PROBABILITY_TABLE.total);
		assertEquals(1, Set.PROBABILITY_TABLE.map.get("Test Booster C").getWeight());
		assertEquals(4, Set.PROBABILITY_TABLE.map.get("Test Booster U").getWeight());
	}
}
