/*
 * Boots one shared game, with 50 extra spell cards added to the standard data and one connected
 * client, then checks four features through it: crafting with the rarity kit, paging the
 * collection block's container, using the info item, and saving through the config screen. All
 * tests share the static game and client, so each one uses its own inventory slots (0 to 5, or 6)
 * and closes any screen it opens.
 */
package de.brineza.dueling.misc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.brineza.dueling.ContainerCollection;
import de.brineza.dueling.Dueling;
import de.brineza.dueling.card.Card;
import de.brineza.dueling.client.gui.GuiCollection;
import de.brineza.dueling.client.gui.GuiInfo;
import de.brineza.dueling.data.DataFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.client.config.GuiConfig;
import net.minecraftforge.fml.client.config.IConfigElement;
import net.minecraftforge.fml.standin.Client;
import net.minecraftforge.fml.standin.Game;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Rarity kit, collection block, info item and the config screen.
 */
public class MiscTest
{
	@TempDir
	static File dir;
	static Game game;
	static Client client;
	
	@BeforeAll
	static void boot() throws Exception
	{
		// 60 cards in all with the patrons' ones: two pages of the collection.
		Map<String, String> data = DataFolder.standard();
		for(int i = 0; i < 50; i++)
		{
			// Card i is numbered "9" + i, so the numbers run from 90 to 949, each in its own file
			// under cards/.
			data.put("cards/9" + i + ".json", DataFolder.card("Extra " + i, "9" + i, "Spell", "Unlimited"));
		}
		game = DataFolder.boot(dir, data);
		client = game.connect("P");
	}
	
	static ItemStack card(String rarity)
	{
		// Builds an Alpha Dragon card item from the standard data, with the given rarity name set
		// on it.
		return Dueling.card.setCardRarity(Dueling.card.setCard(new ItemStack(Dueling.card), Card.getCardByName("Alpha Dragon")), rarity);
	}
	
	static void give(int slot, ItemStack stack)
	{
		client.selectSlot(slot);
		client.give(stack);
	}
	
	@Test
	void rarityKitRaisesTheRarityOfOneCardByOneLevel()
	{
		ItemStack kit = new ItemStack(Dueling.rarityKit);
		give(0, card("Common"));
		give(1, kit);
		give(2, card("Mosaic Rare"));
		give(3, kit);
		give(4, card("Ghost Rare"));
		give(5, kit);
		
		assertEquals("Rare", Dueling.card.getCardRarity(client.craft(card("Common"), kit)));
		// Two kits, two cards, or a Ghost Rare card with a kit each give an empty result, while
		// one Common or Mosaic Rare card with one kit is raised to Rare or Super Rare.
		assertTrue(client.craft(card("Mosaic Rare"), kit, kit).func_190926_b());
		assertTrue(client.craft(card("Mosaic Rare"), card("Ghost Rare"), kit).func_190926_b());
		assertTrue(client.craft(card("Ghost Rare"), kit).func_190926_b());
		assertEquals("Super Rare", Dueling.card.getCardRarity(client.craft(card("Mosaic Rare"), kit)));
	}
	
	@Test
	void collectionButtonShowsTheNextPageOnTheClient()
	{
		BlockPos pos = new BlockPos(1, 60, 1);
		game.world().func_175656_a(pos, Dueling.collection.func_176223_P());
		game.tick();
		client.useItemOn(pos, EnumFacing.UP, EnumHand.MAIN_HAND);
		assertTrue(client.screen() instanceof GuiCollection);
		
		// The client's container is kept across the page change below, so its slots show what the
		// server sends back after the button press.
		ContainerCollection container = (ContainerCollection) client.player().field_71070_bA;
		assertEquals(Card.cardsList.get(0).getNameNoInit(), Dueling.card.getCardName(container.func_75139_a(0).func_75211_c()));
		
		client.pressButton(ContainerCollection.BUTTON_NEXT);
		game.tick();
		assertEquals(1, ((ContainerCollection) client.serverPlayer().field_71070_bA).page);
		// A page holds 54 slots, so page 1 starts at card 54; with 60 cards it shows cards 54 to
		// 59 in slots 0 to 5 and leaves slot 6, which is size minus 54, empty.
		assertEquals(Card.cardsList.get(54).getNameNoInit(), Dueling.card.getCardName(container.func_75139_a(0).func_75211_c()));
		assertTrue(container.func_75139_a(Card.cardsList.size() - 54).func_75211_c().func_190926_b());
		client.closeScreen();
	}
	
	@Test
	void infoItemOpensItsScreenOnTheClientOnly()
	{
		give(6, new ItemStack(Dueling.info));
		client.useItem(EnumHand.MAIN_HAND);
		assertTrue(client.screen() instanceof GuiInfo);
		// The server player's open container is still its own inventory container, so the info
		// item opens a screen without any server-side container.
		assertSame(client.serverPlayer().field_71069_bz, client.serverPlayer().field_71070_bA);
		client.closeScreen();
	}
	
	@Test
	void configScreenListsAndSavesYdmCfg() throws Exception
	{
		GuiConfig screen = (GuiConfig) client.openConfigScreen();
		Map<String, IConfigElement> entries = new HashMap<String, IConfigElement>();
		for(IConfigElement category : screen.configElements)
		{
			for(IConfigElement e : category.getChildElements())
			{
				// Keys take the form category.name, one level below each category.
				entries.put(category.getName() + "." + e.getName(), e);
			}
		}
		assertTrue(entries.keySet().containsAll(java.util.Arrays.asList("data.repoHost", "data.user", "data.repo", "data.branch", "data.updateFromRepo",
				"villagers.offerAmmount", "economy.economySplit", "binder.saveInterval", "general.itemsUseCardImages")));
		
		entries.get("villagers.offerAmmount").set(7);
		// Button 2000 is GuiConfig's Done button, which stores the edited values; the new amount
		// then shows in Dueling.offerAmmount and in the written file.
		client.pressButton(2000);
		assertEquals(7, Dueling.offerAmmount);
		assertTrue(new String(Files.readAllBytes(new File(dir, "config/ydm.cfg").toPath()), StandardCharsets.UTF_8).contains("offerAmmount=7"));
	}
}
