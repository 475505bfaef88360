package de.brineza.dueling.data;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;

import net.minecraftforge.fml.standin.Game;

/**
 * A small data folder made by hand, as the loader reads it, and the game booted on it.
 */
public class DataFolder
{
	/**
	 * Card files by path under ydm/: two loaded cards (the first with leading zeros in its number)
	 * and an unreleased one.
	 */
	public static Map<String, String> cards()
	{
		// Sorted by path, so the files are written in the same order on every run.
		Map<String, String> files = new TreeMap<String, String>();
		// A number with leading zeros, which loads as 1001.
		files.put("cards/1001.json", card("Alpha Dragon", "0001001", "Monster", "Unlimited"));
		files.put("cards/1002.json", card("Beta Spell", "1002", "Spell", "Unlimited"));
		// Unreleased in the TCG, so the file is there but the card does not load.
		files.put("cards/1003.json", card("Gamma Trap", "1003", "Trap", "Unreleased"));
		return files;
	}
	
	/**
	 * The cards, two booster packs, a structure deck, a set excluded by name, an OCG-only set and
	 * the booster distribution (one Common, one Rare).
	 */
	public static Map<String, String> standard()
	{
		Map<String, String> files = cards();
		String[] cards = {"Alpha Dragon|X-EN001|Common", "Beta Spell|X-EN002|Rare"};
		files.put("sets/a.json", set("Test Booster A", "Booster Pack", "TCG", "2002-03-08", cards));
		files.put("sets/b.json", set("Test Booster B", "Booster Pack", "TCG", "2003-01-01", cards));
		files.put("sets/d.json", set("Test Deck", "Structure Deck", "TCG", "2004-01-01", cards));
		files.put("sets/m.json", set("Test Mega Pack", "Booster Pack", "TCG", "2005-01-01", cards));
		files.put("sets/o.json", set("OCG Only", "Booster Pack", "OCG", "2005-01-01", cards));
		files.put("distributions/booster_pack.json", json("{'name':'booster_pack','array':[{'weight':1,'rarities':[{'rarity':'Common','count':1},{'rarity':'Rare','count':1}]}]}"));
		return files;
	}
	
	public static String card(String name, String number, String kind, String tcg)
	{
		// The three is_ flags follow from kind; both TCG formats take the same status, and OCG has
		// none.
		return json("{'name':'" + name + "','number':'" + number + "','is_illegal':false,'text':'Text of " + name + "','type':'" + kind
				+ "','is_monster':" + kind.equals("Monster") + ",'is_spell':" + kind.equals("Spell") + ",'is_trap':" + kind.equals("Trap")
				+ ",'species':'Dragon','attack':'1800','defense':'1200','attribute':'LIGHT','is_pendulum':false,'is_xyz':false,'is_synchro':false"
				+ ",'is_fusion':false,'is_link':false,'is_extra_deck':false,'has_materials':false,'stars':'4','monster_types':['Normal'],'property':'Normal'"
				+ ",'legality':{'TCG':{'Advanced':'" + tcg + "','Traditional':'" + tcg + "'},'OCG':{}}}");
	}
	
	/**
	 * A set as the repository holds it; a card is "name|set number|rarity".
	 */
	public static String set(String name, String type, String region, String date, String... cards)
	{
		String list = "";
		for(String c : cards)
		{
			// Split on "|", so a card name or set number must not contain "|"; fewer than three
			// parts throws.
			String[] p = c.split("\\|");
			list += (list.isEmpty() ? "" : ",") + "{'card_name':'" + p[0] + "','set_number':'" + p[1] + "','rarities':['" + p[2] + "']}";
		}
		return json("{'set':{'name':'" + name + "','type':'" + type + "','regions':['" + region + "'],'languages':['English (na)']"
				+ ",'language_release_dates':{'English (na)':'" + date + "'},'language_cards':{'English (na)':[" + list + "]}}}");
	}
	
	public static String json(String s)
	{
		// Every apostrophe becomes a double quote, so names and text passed in must hold neither
		// an apostrophe nor a double quote.
		return s.replace('\'', '"');
	}
	
	public static void write(File dir, Map<String, String> files) throws IOException
	{
		for(Map.Entry<String, String> e : files.entrySet())
		{
			File file = new File(dir, e.getKey());
			// Parent folders are made first, as paths like cards/1001.json have a folder part.
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), e.getValue().getBytes(StandardCharsets.UTF_8));
		}
	}
	
	/**
	 * Writes the data under ydm/ and ydm.cfg (lines of the config file, starting in its "data"
	 * category), then boots the game as a client with its integrated server.
	 */
	public static Game boot(File gameDir, Map<String, String> data, String... config) throws Exception
	{
		write(new File(gameDir, "ydm"), data);
		// Lines before any other category header fall into "data"; each line ends with a line
		// break.
		String cfg = "[data]\n" + String.join("\n", config) + "\n";
		write(new File(gameDir, "config"), java.util.Collections.singletonMap("ydm.cfg", cfg));
		return Game.start(gameDir, false);
	}
}
