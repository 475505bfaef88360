/*
 * Reads the config into the mod's fields and gives the server-side answers to calls whose result
 * depends on the side: logging in place of screens, and null or nothing for images, models and the
 * client player. loadConfig loads the file, copies every value out through loadConfigVars, then
 * saves. loadConfigVars can also run on its own to reread values that are already in memory, as
 * the config screen does when it closes.
 */
package de.brineza.dueling;

import de.brineza.dueling.card.Card;

import java.awt.image.BufferedImage;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import org.apache.logging.log4j.Level;

/**
 * Server proxy and base of the client proxy: reads ydm.cfg and answers what both sides ask the same
 * way. Card texts come from the local data, images only exist on the client.
 */
public class Proxy
{
	public void loadConfig(Configuration config)
	{
		// Load must come first, or the getters below would only see defaults; the save afterwards
		// writes any missing key with its default and comment.
		config.load();
		loadConfigVars(config);
		config.save();
	}
	
	public void loadConfigVars(Configuration config)
	{
		// Data-source settings are stored on the mod instance, while the villager, economy, binder
		// and debug settings below are static fields of Dueling.
		Dueling dueling = Dueling.instance;
		
		dueling.updateFromRepo = config.getBoolean("updateFromRepo", "data", false, "If set to true, the cards, sets and distributions are downloaded from the data repository when its version.json is newer than the local one (or there is no local data).");
		dueling.repoHost = config.getString("repoHost", "data", "https://raw.githubusercontent.com", "Base address of the data repository's files; the data is read from <repoHost>/<user>/<repo>/<branch>/ (version.json and data.zip).");
		dueling.user = config.getString("user", "data", "", "Owner of the data repository.");
		dueling.repo = config.getString("repo", "data", "", "Name of the data repository.");
		dueling.branch = config.getString("branch", "data", "master", "Branch of the data repository.");
		dueling.imageHost = config.getString("imageHost", "data", "https://www.ygoprodeck.com", "Base address of the card image host; an image is read from <imageHost>/pics/<number>.jpg.");
		
		Dueling.makeVillagersInvulnerable = config.getBoolean("makeVillagersInvulnerable", "villagers", true, "If set to true, card traders can only be hurt by players in creative mode.");
		Dueling.makeVillagersTotalInvulnerable = config.getBoolean("makeVillagersTotalInvulnerable", "villagers", false, "If set to true, nothing can hurt card traders, not even players in creative mode.");
		Dueling.villagersBreed = config.getBoolean("villagersBreed", "villagers", false, "If set to true, card traders can breed, and their children are card traders.");
		Dueling.villagersFreeze = config.getBoolean("villagersFreeze", "villagers", true, "If set to true, card traders placed with the trader egg stand still.");
		// getInt clamps the stored value to the given range, so offerAmmount always lies between 0
		// and 64 even if the file holds something else.
		Dueling.offerAmmount = config.getInt("offerAmmount", "villagers", 4, 0, 64, "How many packs a card trader offers each day.");
		
		Dueling.disableCrafting = config.getBoolean("disableCrafting", "economy", false, "Read, but not used by the mod at present.");
		Dueling.economySplit = config.getBoolean("economySplit", "economy", false, "If set to true, card traders take big shards instead of emeralds, and nine shards convert to and from a big shard instead of an emerald.");
		// The float modifiers are clamped the same way, to 0 through 100.
		Dueling.rarityModifierBoosterPacks = config.getFloat("rarityModifierBoosterPacks", "economy", 1.0F, 0.0F, 100.0F, "Rarity modifier of booster packs (read, but not used by the mod at present).");
		Dueling.rarityModifierStructureDecks = config.getFloat("rarityModifierStructureDecks", "economy", 1.0F, 0.0F, 100.0F, "Rarity modifier of structure decks (read, but not used by the mod at present).");
		Dueling.rarityModifier = config.getFloat("rarityModifier", "economy", 1.0F, 0.0F, 100.0F, "Rarity modifier of all other sets (read, but not used by the mod at present).");
		
		// With a minimum of 1, saveInterval is never zero or negative.
		Dueling.saveInterval = config.getInt("saveInterval", "binder", 1, 1, 1000, "Card binders are written to the world folder on every n-th world save.");
		Dueling.saveMessage = config.getBoolean("saveMessage", "binder", false, "A message when the card binders are saved (read, but not used by the mod at present).");
		
		Dueling.debugOutputRarities = config.getBoolean("debugOutputRarities", "debug", false, "Logging of rarity calculations (read, but not used by the mod at present).");
	}
	
	public void preInit(FMLPreInitializationEvent event)
	{
	}
	
	/**
	 * Models exist only on the client.
	 */
	public void registerItemRenderer(Item item, int meta, String id, String modId)
	{
	}
	
	/**
	 * Asked once for a card whose data is not loaded. All card data is loaded from the data folder
	 * at start (NetWizard), so there is nothing more to fetch.
	 */
	public void wizardCard(Card card)
	{
		// The base proxy has nothing more to fetch, so the card stays without data and is only
		// logged, with its name and number.
		Dueling.logger.log(Level.WARN, "No data for card " + card.getNameNoInit() + " (" + card.getNumberNoInit() + ")");
	}
	
	/**
	 * Images are only drawn on the client.
	 */
	public void wizardCardImage(Card card)
	{
	}
	
	public BufferedImage getImageForID(String id)
	{
		// Null for every id here; an image is only returned by the client proxy.
		return null;
	}
	
	public EntityPlayer getEntityPlayerClient(MessageContext ctx)
	{
		// Null here; only the client proxy has a client player to return.
		return null;
	}
	
	public EntityPlayer getEntityPlayerServer(MessageContext ctx)
	{
		// The player comes from the context's server-side handler, so this only works for messages
		// received on the server.
		return ctx.getServerHandler().field_147369_b;
	}
	
	public void displayMessage(String s, Level level)
	{
		// With no screen to show it on, the message only goes to the mod's log at the given level.
		Dueling.logger.log(level, s);
	}
}
