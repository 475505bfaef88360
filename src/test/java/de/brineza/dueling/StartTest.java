/*
 * Starts the mod as a client in a temporary game folder and checks what the start left behind:
 * every expected item and both blocks in the Forge registries, the mod's network channel with
 * exactly nine messages whose handlers sit on the expected sides, every key in the config file,
 * and the data folders. The config file is written before the start, so the start reads those
 * values and adds the rest.
 */
package de.brineza.dueling;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.standin.Game;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Boots the mod as a client through the stand-in's loader and checks what the start produced.
 */
public class StartTest
{
	@TempDir
	File dir;
	
	@Test
	public void startRegistersAndWritesConfigAndDataFolders() throws Exception
	{
		// No download at the start: the repository update is off and the hosts point at this machine.
		File cfg = new File(dir, "config/ydm.cfg");
		cfg.getParentFile().mkdirs();
		// The last check on the file expects this line to read false even after the start has
		// added the other keys.
		Files.write(cfg.toPath(), "[data]\nupdateFromRepo=false\nrepoHost=http://127.0.0.1:9\nimageHost=http://127.0.0.1:9\n".getBytes(StandardCharsets.UTF_8));
		
		Game.start(dir, false);
		
		for(String item : new String[] {"info", "trader_egg", "shardsmall", "shard", "shardbig", "card_binder", "playfield", "collection", "deck_box", "rarity_kit", "set", "card"})
		{
			assertTrue(ForgeRegistries.ITEMS.containsKey(new ResourceLocation(Dueling.MOD_ID, item)), item);
		}
		assertTrue(ForgeRegistries.BLOCKS.containsKey(new ResourceLocation("dueling:playfield")));
		assertTrue(ForgeRegistries.BLOCKS.containsKey(new ResourceLocation("dueling:collection")));
		
		SimpleNetworkWrapper channel = NetworkRegistry.INSTANCE.getChannel(Dueling.MOD_ID);
		// The letter at index i is the side whose handler message i must have: S for the server, C
		// for the client, so messages 1, 2 and 4 go to the client and the other six to the server.
		String sides = "SCCSCSSSS";
		for(int i = 0; i < 9; i++)
		{
			Side side = sides.charAt(i) == 'S' ? Side.SERVER : Side.CLIENT;
			assertTrue(channel.getMessageType(i) != null && channel.hasHandler(i, side), "message " + i);
		}
		// With discriminator 9 unregistered, the channel holds exactly the nine messages 0 to 8.
		assertEquals(null, channel.getMessageType(9));
		
		String config = new String(Files.readAllBytes(cfg.toPath()), StandardCharsets.UTF_8);
		// Each key must open a line and be followed directly by "=", so rarityModifier is not
		// satisfied by rarityModifierBoosterPacks or rarityModifierStructureDecks.
		for(String key : new String[] {"updateFromRepo", "repoHost", "user", "repo", "branch", "imageHost", "makeVillagersInvulnerable", "makeVillagersTotalInvulnerable", "villagersBreed", "villagersFreeze", "offerAmmount", "disableCrafting", "economySplit", "rarityModifierBoosterPacks", "rarityModifierStructureDecks", "rarityModifier", "saveInterval", "saveMessage", "debugOutputRarities", "itemsUseCardImages", "useAnimeTextures", "saveRawImage", "showAllMessages", "showFailedImages"})
		{
			assertTrue(config.contains("\n" + key + "="), key);
		}
		assertTrue(config.contains("\nupdateFromRepo=false"));
		
		// The folders are looked for under the temporary game folder.
		for(String folder : new String[] {"ydm", "ydm/cards", "ydm/sets", "ydm/distributions"})
		{
			assertTrue(new File(dir, folder).isDirectory(), folder);
		}
	}
}
