package de.brineza.dueling.duel;

import de.brineza.dueling.Dueling;
import de.brineza.dueling.card.Card;
import de.brineza.dueling.duel.tileentity.DuelHolderTileEntity;
import de.brineza.dueling.set.EnumRarity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.standin.Client;
import net.minecraftforge.fml.standin.Game;

/**
 * Test helper: the game with a duel table, players seated at it through a right click, zones of
 * their screens clicked, and the play field written as a short text to compare sides.
 */
final class DuelTable
{
	static final BlockPos POS = new BlockPos(3, 64, 3);
	/** Test cards by letter: Monster, Field spell, Pendulum, eXtra deck monster, Spell. */
	static final String LETTERS = "MFPXS";
	static Card[] cards;
	static Game game;
	
	static void boot(File dir) throws Exception
	{
		File cfg = new File(dir, "config/ydm.cfg");
		cfg.getParentFile().mkdirs();
		// Written before Game.start so the boot reads it; the test cards are built below in code.
		Files.write(cfg.toPath(), "[data]\nupdateFromRepo=false\nimageHost=http://127.0.0.1:1\n".getBytes(StandardCharsets.UTF_8));
		game = Game.start(dir, false);
		// Order must match LETTERS: entry i is the card for letter i, with X built as a fusion
		// monster.
		cards = new Card[] {card("900001").setMonster(true).setMonsterTypes(new String[0]), card("900002").setSpell(true).setProperty("Field"), card("900003").setMonster(true).setMonsterTypes(new String[0]).setPendulum(true), card("900004").setMonster(true).setMonsterTypes(new String[0]).setFusion(true), card("900005").setSpell(true).setProperty("Normal")};
		game.world().func_175656_a(POS, Dueling.playField.func_176223_P());
	}
	
	private static Card card(String number)
	{
		return new Card(number, "Test " + number).setDoneLoading().setDoneLoadingImage();
	}
	
	static Card card(char letter)
	{
		// A letter not in LETTERS gives index -1 and throws.
		return cards[LETTERS.indexOf(letter)];
	}
	
	/** A deck box holding the lettered cards as main deck and one extra deck monster. */
	static ItemStack deckBox(String main)
	{
		// Unused slots stay null; more than 60 letters overflow the array.
		DeckCard[] mainDeck = new DeckCard[60];
		for(int i = 0; i < main.length(); ++i)
		{
			mainDeck[i] = new DeckCard(card(main.charAt(i)), EnumRarity.COMMON);
		}
		DeckCard[] extraDeck = new DeckCard[15];
		extraDeck[0] = new DeckCard(card('X'), EnumRarity.COMMON);
		return Dueling.deckBox.toItemStackFromDeck(new Deck(mainDeck, extraDeck, new DeckCard[15]));
	}
	
	/** Joins a player holding the deck box (if any) and right clicks the table. */
	static Client sit(String name, ItemStack deckBox)
	{
		Client c = game.connect(name);
		if(deckBox != null)
		{
			c.give(deckBox);
		}
		c.useItemOn(POS, EnumFacing.UP, EnumHand.MAIN_HAND);
		// One tick lets the seating reach the client before it is used.
		game.tick();
		return c;
	}
	
	static DuelManager server()
	{
		return ((DuelHolderTileEntity) game.world().func_175625_s(POS)).getDuelManager();
	}
	
	static DuelManager of(Client c)
	{
		return ((IDuelHolder) c.world().func_175625_s(POS)).getDuelManager();
	}
	
	static GuiPlayField gui(Client c)
	{
		return (GuiPlayField) c.screen();
	}
	
	/**
	 * Clicks on c's screen: "<zone><part>" with part c (centre), f (first card), u/l (upper/lower half) or w/x/y/z
	 * (quarter: top left, top right, bottom left, bottom right), or "v<n>" for card n of the view
	 * window; "r" is a right click.
	 */
	static void clicks(Client c, String clicks)
	{
		for(String s : clicks.split(" "))
		{
			GuiPlayField g = gui(c);
			if(s.equals("r"))
			{
				c.mouseClick(g.calcWidth + 128, g.calcHeight + 128, 1);
			}
			else if(s.charAt(0) == 'v')
			{
				int n = Integer.parseInt(s.substring(1));
				// View cards sit in a grid three wide with a 34-pixel step; for n = 4 (column 1,
				// row 1) the click goes to 258 + 34 + 16 = 308 across and 43 + 34 + 16 = 93 down.
				c.mouseClick(g.calcWidth + 258 + n % 3 * 34 + 16, g.calcHeight + 43 + n / 3 * 34 + 16, 0);
			}
			else
			{
				// The zone id is every character but the last, so two-digit zones such as 32 work.
				ZoneClient z = g.zones[Integer.parseInt(s.substring(0, s.length() - 1))];
				char part = s.charAt(s.length() - 1);
				int q = "wxyz".indexOf(part);
				// For a zone 32 wide, w and y click at 8 and x and z at 24; f always clicks 16
				// pixels in, and c, u and l click at 16.
				int dx = part == 'f' ? 16 : q < 0 ? z.sizeX / 2 : q % 2 == 0 ? z.sizeX / 4 : z.sizeX * 3 / 4;
				// Here f falls through to the lower quarter, as does l; c is the only part clicked
				// at half height.
				int dy = part == 'c' ? z.sizeY / 2 : part == 'u' || q == 0 || q == 1 ? z.sizeY / 4 : z.sizeY * 3 / 4;
				c.mouseClick(g.calcWidth + z.posX + dx, g.calcHeight + z.posY + dy, 0);
			}
		}
		// A single tick after all clicks delivers their combined result.
		game.tick();
	}
	
	/**
	 * Puts cards on the server's field ("<zone>=<letter><state>[,...] ...", player 1's cards on
	 * zones below 16 and the link zones) and sends everyone the full update.
	 */
	static void arrange(String field)
	{
		PlayField f = server().playField;
		for(PlayZone zone : f.zones)
		{
			// Every zone and counter is reset first, so the field holds only what the text names.
			zone.cards.clear();
			zone.counter = 0;
		}
		for(String z : field.isEmpty() ? new String[0] : field.split(" "))
		{
			int id = Integer.parseInt(z.substring(0, z.indexOf('=')));
			for(String c : z.substring(z.indexOf('=') + 1).split(","))
			{
				// Zones 16 to 31 are player 2's; all other zones, including the link zones from
				// 32, count as player 1's for both ownership and control.
				boolean p1 = id < 16 || id >= 32;
				// The state digit indexes FROM_ID, and currentCardID++ gives each new card a fresh
				// id.
				f.zones[id].addCardLast(new PlayCard(card(c.charAt(0)), EnumCardState.FROM_ID[c.charAt(1) - '0'], f.currentCardID++, f.zones[id], p1, p1, EnumRarity.COMMON));
			}
		}
		server().fullUpdateToClients();
		game.tick();
	}
	
	/** The field as arrange writes it; a card controlled by the other player is marked "*", an unknown card is "?". */
	static String field(DuelManager m)
	{
		StringBuilder s = new StringBuilder();
		for(PlayZone zone : m.playField.zones)
		{
			if(zone.isEmpty())
			{
				continue;
			}
			// A space goes only between zones, so an empty field gives "".
			s.append(s.length() == 0 ? "" : " ").append(zone.getId()).append('=');
			for(PlayCard c : zone.cards)
			{
				// The +1 shift maps an unknown card's -1 to '?'.
				s.append(c != zone.cards.getFirst() ? "," : "").append(c.isToken() ? 'T' : ("?" + LETTERS).charAt(indexOf(c.getCard()) + 1)).append(c.getState().getID()).append(c.getControl() == c.getOwnerShip() ? "" : "*");
			}
		}
		return s.toString();
	}
	
	private static int indexOf(Card card)
	{
		for(int i = 0; i < cards.length; ++i)
		{
			if(cards[i] == card)
			{
				return i;
			}
		}
		return -1;
	}
}
