/*
 * Plays the card binder through a connected client on a game booted once for all tests: filling it
 * from the inventory, paging, searching, taking a card out and reopening it after a server
 * restart; checking that an off-hand use opens nothing; and round-tripping stored card lists
 * through the world folder. The tests share that game and BinderDataHelper.INSTANCE, so binder ids
 * and saved files carry over from one test to the next.
 */
package de.brineza.dueling.binder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.brineza.dueling.Dueling;
import de.brineza.dueling.client.gui.GuiStorage;
import de.brineza.dueling.data.DataFolder;
import de.brineza.dueling.set.ContainerSet;
import de.brineza.dueling.set.SetCardEntry;

import java.io.File;

import net.minecraft.inventory.ClickType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagLongArray;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraftforge.fml.standin.Client;
import net.minecraftforge.fml.standin.Game;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The card binder (GUI 5): its screen, and its cards kept in the world folder.
 */
public class BinderTest
{
	/**
	 * Static, so the one game booted in boot keeps its folder for every test.
	 */
	@TempDir
	static File dir;
	static Game game;
	
	@BeforeAll
	static void boot() throws Exception
	{
		// Binders are written on every fourth world save only, so a save on stop comes from
		// serverStopping.
		game = DataFolder.boot(dir, DataFolder.standard(), "[binder]", "saveInterval=4");
	}
	
	/**
	 * A Common card item with the given name and set code X-EN001.
	 */
	static ItemStack card(String name)
	{
		return Dueling.card.setCard(new ItemStack(Dueling.card), new SetCardEntry(name, "X-EN001", "Common"));
	}
	
	/**
	 * n copies of the Alpha Dragon card; n of 0 gives an empty list.
	 */
	static NonNullList<ItemStack> cards(int n)
	{
		NonNullList<ItemStack> list = NonNullList.func_191197_a(n, ItemStack.field_190927_a);
		for(int i = 0; i < n; ++i)
		{
			list.set(i, card("Alpha Dragon"));
		}
		return list;
	}
	
	/**
	 * Counts inventory stacks on the server player, so a matching stack adds 1 whatever its size.
	 */
	static int count(Client client, String name)
	{
		int n = 0;
		for(ItemStack s : client.serverPlayer().field_71071_by.field_70462_a)
		{
			n += s.func_77973_b() == Dueling.card && Dueling.card.getCardName(s).equals(name) ? 1 : 0;
		}
		return n;
	}
	
	/**
	 * Reads every binder again from the world folder, as a new start does.
	 */
	static void reload()
	{
		BinderDataHelper.INSTANCE.worldFile = null;
		BinderDataHelper.INSTANCE.init();
	}
	
	@Test
	void playerFillsPagesSearchesAndTakesOutAndTheBinderSurvivesARestart() throws Exception
	{
		Client client = game.connect("Collector");
		client.give(new ItemStack(Dueling.cardBinder));
		// Player slot 9 gets one Beta Spell card and slot 10 a set item with metadata 1 holding 29
		// Alpha Dragon cards.
		client.serverPlayer().field_71071_by.func_70299_a(9, card("Beta Spell"));
		client.serverPlayer().field_71071_by.func_70299_a(10, ContainerSet.saveItems(new ItemStack(Dueling.set, 1, 1), cards(29)));
		game.tick();
		client.useItem(EnumHand.MAIN_HAND);
		GuiStorage gui = (GuiStorage) client.screen();
		assertTrue(gui.loaded);
		
		// Container slots: 0 input, 1-27 main inventory (player slots 9-35).
		client.clickSlot(1, 0, ClickType.QUICK_MOVE);
		client.clickSlot(2, 0, ClickType.QUICK_MOVE);
		ContainerStorage container = gui.containerStorage;
		// The single Beta Spell plus the set's 29 cards make 1 + 29 = 30; the first page shows 27
		// of them, and the set item is gone from slot 10.
		assertEquals(30, container.totalCards);
		assertEquals(27, container.cardEntries.size());
		assertTrue(client.serverPlayer().field_71071_by.func_70301_a(10).func_190926_b());
		
		// With two pages, buttons 28 and 30 both lead from page 0 to page 1 and buttons 29 and 27
		// both lead back; page 1 holds 30 - 27 = 3 cards.
		client.pressButton(28);
		assertEquals(1, container.currentPage);
		assertEquals(3, container.cardEntries.size());
		client.pressButton(29);
		assertEquals(0, container.currentPage);
		client.pressButton(30);
		assertEquals(1, container.currentPage);
		client.pressButton(27);
		assertEquals(0, container.currentPage);
		game.saveAll();
		
		// Clicking 2 pixels inside the search field's corner focuses it; the upper-case "BETA"
		// still finds Beta Spell, so the search does not depend on case.
		client.click(gui.searchField.field_146209_f + 2, gui.searchField.field_146210_g + 2, 0);
		client.type("BETA");
		assertEquals(1, container.totalCards);
		assertEquals("Beta Spell", container.cardEntries.get(0).getName());
		// Button 0 takes the first shown card out: with the filter still set the binder shows 0,
		// and the inventory holds one Beta Spell again.
		client.pressButton(0);
		assertEquals(0, container.totalCards);
		assertEquals(1, count(client, "Beta Spell"));
		// The screen stays open while the server stops.
		int firstID = Dueling.cardBinder.getBinderID(client.serverPlayer().func_184614_ca());
		
		game.stopServer();
		// The world load then reads the binders from the files, as at a new start.
		BinderDataHelper.INSTANCE.worldFile = null;
		game.startServer();
		client = game.connect("Collector");
		client.useItem(EnumHand.MAIN_HAND);
		// 30 cards less the Beta Spell taken out leaves 29 Alpha Dragons, read back from the files
		// after the restart.
		assertEquals(29, ((GuiStorage) client.screen()).containerStorage.totalCards);
		client.closeScreen();
		
		// A fresh binder in hotbar slot 1 gets a new id on its first use and opens empty.
		client.selectSlot(1);
		client.give(new ItemStack(Dueling.cardBinder));
		client.useItem(EnumHand.MAIN_HAND);
		assertNotEquals(firstID, Dueling.cardBinder.getBinderID(client.serverPlayer().func_184614_ca()));
		assertEquals(0, ((GuiStorage) client.screen()).containerStorage.totalCards);
		client.closeScreen();
	}
	
	@Test
	void binderInTheOffHandStaysShut()
	{
		Client client = game.connect("Lefty");
		// Player inventory slot 40 is the off-hand slot.
		client.serverPlayer().field_71071_by.func_70299_a(40, new ItemStack(Dueling.cardBinder));
		game.tick();
		client.useItem(EnumHand.OFF_HAND);
		assertNull(client.screen());
		// Neither stack has a tag afterwards, so the off-hand use gave no binder an id.
		assertFalse(client.serverPlayer().func_184592_cb().func_77942_o());
		assertFalse(client.serverPlayer().func_184614_ca().func_77942_o());
	}
	
	@Test
	void savedBinderReloadsExactlyItsCards() throws Exception
	{
		// Binder 900 is saved with 250 cards and read back from the world folder with all 250.
		BinderDataHelper.set(900, cards(250));
		BinderDataHelper.INSTANCE.saveToWorld();
		reload();
		assertEquals(250, BinderDataHelper.get(900).size());
		
		// A shorter list replaces the 250; reading back exactly 30 shows that none of the earlier
		// entries remain in the file.
		NonNullList<ItemStack> fewer = cards(30);
		fewer.set(29, card("Beta Spell"));
		// A renamed card with lore and an empty long array comes back with the same tags.
		ItemStack named = card("Beta Spell").func_151001_c("Beta \"B\"");
		NBTTagList lore = new NBTTagList();
		lore.func_74742_a(new NBTTagString("First line"));
		named.func_190925_c("display").func_74782_a("Lore", lore);
		named.func_77978_p().func_74782_a("Longs", new NBTTagLongArray(new long[0]));
		fewer.set(28, named);
		BinderDataHelper.set(900, fewer);
		BinderDataHelper.INSTANCE.saveToWorld();
		reload();
		assertEquals(30, BinderDataHelper.get(900).size());
		assertEquals("Beta Spell", Dueling.card.getCardName(BinderDataHelper.get(900).get(29)));
		assertEquals(named.func_77978_p(), BinderDataHelper.get(900).get(28).func_77978_p());
		
		// Saving the emptied binder must also read back as empty rather than keeping the 30 cards
		// saved before.
		BinderDataHelper.set(900, NonNullList.func_191197_a(0, ItemStack.field_190927_a));
		BinderDataHelper.INSTANCE.saveToWorld();
		reload();
		assertEquals(0, BinderDataHelper.get(900).size());
		// The highest id loaded back is the emptied binder's.
		assertEquals(901, BinderDataHelper.INSTANCE.currentID);
	}
}
