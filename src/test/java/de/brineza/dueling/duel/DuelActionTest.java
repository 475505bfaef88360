/*
 * Seats Alice and Bob at a duel table through DuelTable's static helpers, each with a deck box
 * built from a letter string, and all tests share that table. Each row of MOVES sets the field
 * from a string, replays Alice's clicks, and requires the same field string on the server, on
 * Bob's client and on Alice's client, so every action is applied and synced to both players. The
 * other tests press numbered buttons or type, then read chat, selection and view state from either
 * player's duel screen.
 */
package de.brineza.dueling.duel;

import static de.brineza.dueling.duel.DuelTable.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.standin.Client;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.DynamicTest;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestFactory;
import org.junit.jupiter.api.io.TempDir;

/**
 * Every action of the duel screen, done through Alice's (player 1's) screen input and checked on
 * the server and on Bob's client.
 */
class DuelActionTest
{
	@TempDir
	static File dir;
	/**
	 * The two seated players, shared by every test; each test's arrange sets the field it needs.
	 */
	static Client a, b;
	
	@BeforeAll
	static void seat() throws Exception
	{
		boot(dir);
		a = sit("Alice", deckBox("MMMFPS"));
		b = sit("Bob", deckBox("MS"));
	}
	
	/** name, field before, Alice's clicks, field after (zones of player 2 are 16 higher). */
	static final String[][] MOVES = {
		{"draw", "1=M1,S1", "1c 0c", "0=M1 1=S1"},
		{"summon in attack", "0=M1", "0f 11w", "11=M0"},
		{"summon in defence", "0=M1", "0f 11z", "11=M2"},
		{"set", "0=M1", "0f 11y", "11=M3"},
		{"flip", "11=M3", "11c 11u", "11=M0"},
		{"change position", "11=M0", "11c 11u", "11=M2"},
		{"to graveyard", "11=M0", "11c 2c", "2=M0"},
		{"banish face up", "11=M0", "11c 3u", "3=M0"},
		{"banish face down", "0=M1", "0f 3l", "3=M1"},
		{"to extra deck", "11=X0", "11c 4u", "4=X1"},
		{"from extra deck", "4=X1", "4c v0 12w", "12=X0"},
		{"from graveyard to hand", "2=M0", "2c v0 0c", "0=M1"},
		{"field spell", "0=F1", "0f 5u", "5=F0"},
		{"pendulum zone", "0=P1", "0f 6c", "6=P0"},
		{"spell/trap zone set", "0=S1", "0f 7l", "7=S1"},
		{"link zone", "11=M0", "11c 32c", "32=M0"},
		{"overlay", "11=M0 12=X0", "12c 11l", "11=M0,X0"},
		{"deck top", "1=S1 11=M0", "11c 1u", "1=M1,S1"},
		{"deck bottom", "1=S1 11=M0", "11c 1l", "1=S1,M1"},
		{"take control", "11=M0", "11c 27c", "27=M0*"},
	};
	
	/**
	 * Builds one dynamic test per row, named by its first column. The rows run on the same table,
	 * so each one sets its own starting field.
	 */
	@TestFactory
	List<DynamicTest> moves()
	{
		List<DynamicTest> tests = new ArrayList<DynamicTest>();
		for(String[] m : MOVES)
		{
			tests.add(DynamicTest.dynamicTest(m[0], () ->
			{
				arrange(m[1]);
				clicks(a, "r " + m[2]);
				// The whole field string must match, so a card left in any other zone fails the
				// row.
				assertEquals(m[3], field(server()));
				assertEquals(m[3], field(of(b)));
				assertEquals(m[3], field(of(a)));
			}));
		}
		return tests;
	}
	
	/**
	 * Reads the last line of a player's duel-screen chat, where table messages appear.
	 */
	static String lastChat(Client c)
	{
		return gui(c).chatMessages.get(gui(c).chatMessages.size() - 1);
	}
	
	@Test
	void shuffleDeckAndHand()
	{
		// Zones 0 and 1 each hold six cards, so a shuffle has something to reorder.
		arrange("0=M1,S1,P1,F1,X1,M1 1=M1,S1,P1,F1,X1,M1");
		clicks(a, "r 1c 1u");
		assertTrue(lastChat(b).endsWith("shuffled the Deck!"));
		clicks(a, "r 0f 0l");
		assertTrue(lastChat(b).endsWith("shuffled the Hand!"));
		// After both shuffles, the server and both clients still agree on every zone.
		assertEquals(field(server()), field(of(b)));
		assertEquals(field(server()), field(of(a)));
	}
	
	@Test
	void viewDeckExtraDeckGraveyardAndBanished()
	{
		arrange("1=M1 2=M0 3=M1 4=X1");
		// Alice's face-down extra deck card shows its info when her mouse is over it.
		gui(a).drawnCard = null;
		clicks(a, "r 4c");
		assertEquals(server().playField.zones[4].cards.getFirst().getId(), gui(a).drawnCard.getId());
		// Each pair opens a zone's view, and its first digit is the zone id: "4c 4c" must show
		// zone 4.
		for(String view : new String[] {"1c 1l", "4c 4c", "2c 2c", "3c 3c"})
		{
			clicks(a, "r " + view);
			assertEquals(view.charAt(0) - '0', gui(a).viewZone.zone.getId());
			assertTrue(gui(a).isViewZoneShown);
		}
		assertTrue(gui(b).chatMessages.get(gui(b).chatMessages.size() - 1).endsWith("is viewing the Deck!"));
	}
	
	@Test
	void revealCardAndHand()
	{
		arrange("0=M1,S1");
		clicks(a, "r 0f 0u");
		// Revealing a card shows Bob the same card that the server holds first in zone 0.
		assertEquals(server().playField.zones[0].cards.getFirst().getId(), gui(b).revealedCard.getId());
		// The second reveal shows Bob the whole zone 0 as a view.
		clicks(a, "r 0c 0u");
		assertEquals(0, gui(b).viewZone.zone.getId());
		assertTrue(gui(b).isViewZoneShown);
	}
	
	@Test
	void targetAndUntarget()
	{
		arrange("11=M0");
		// Clicking a card on the field shows Bob that zone and card as Alice's selection.
		clicks(a, "r 11c");
		assertEquals(11, gui(b).enemySelectedZone.zone.getId());
		assertEquals(server().playField.zones[11].cards.getFirst().getId(), gui(b).enemySelectedCard.getId());
		// A click list of "r" alone clears both.
		clicks(a, "r");
		assertNull(gui(b).enemySelectedZone);
		assertNull(gui(b).enemySelectedCard);
	}
	
	@Test
	void nextPhaseAndTurn()
	{
		arrange("");
		// The starting phase and turn are read from the server, because earlier tests may have
		// moved them.
		boolean p1Turn = server().playField.player1Turn;
		Client onTurn = p1Turn ? a : b;
		byte phase = server().playField.phase;
		// One press per phase up to 6, for example 4 presses from phase 2, takes the phase back to
		// 0 and passes the turn.
		for(int i = phase; i < 6; ++i)
		{
			onTurn.pressButton(0);
		}
		assertEquals(0, server().playField.phase);
		assertEquals(!p1Turn, server().playField.player1Turn);
		(p1Turn ? b : a).pressButton(0);
		// One press by the other player then moves to phase 1, and the client of the player who
		// held the turn sees it.
		assertEquals(1, of(onTurn).playField.phase);
		assertEquals(!p1Turn, of(onTurn).playField.player1Turn);
	}
	
	@Test
	void lifePoints()
	{
		// Read before the buttons are pressed, since earlier tests may have changed it.
		int lp = server().playField.lp1;
		a.pressButton(3);
		a.pressButton(10);
		// Buttons 3 then 10 add 999 to player 1's life points, on the server and on Bob's client.
		assertEquals(lp + 999, server().playField.lp1);
		assertEquals(lp + 999, of(b).playField.lp1);
	}
	
	@Test
	void coinAndDie()
	{
		// The result is random, so only its form is checked, and both players must get the same
		// line.
		a.pressButton(12);
		assertTrue(lastChat(b).matches(".*The result is (Heads|Tails)!"), lastChat(b));
		assertEquals(lastChat(a), lastChat(b));
		a.pressButton(13);
		assertTrue(lastChat(b).matches(".*The result is [1-6]!"), lastChat(b));
		assertEquals(lastChat(a), lastChat(b));
	}
	
	@Test
	void token()
	{
		arrange("11=M0");
		// Button 14 is pressed before and after the clicks, and only the click into zone 12 puts a
		// card there.
		a.pressButton(14);
		clicks(a, "r 11c 12u");
		a.pressButton(14);
		assertEquals("11=M0 12=T0", field(server()));
		assertEquals("11=M0 12=T0", field(of(b)));
		assertTrue(lastChat(b).endsWith("summoned a Token!"));
	}
	
	@Test
	void counters()
	{
		arrange("11=M0");
		clicks(a, "r 11c");
		// Two presses of 15 and one of 16 leave a counter of 1, on the server and on Bob's client.
		a.pressButton(15);
		a.pressButton(15);
		a.pressButton(16);
		assertEquals(1, server().playField.zones[11].counter);
		assertEquals(1, of(b).playField.zones[11].counter);
	}
	
	@Test
	void duelChat()
	{
		clicks(a, "r");
		a.type("hi there");
		// Sends Enter, as character '\r' with key code 28, to send the typed line.
		a.typeKey('\r', 28);
		// The same line shows Alice's name in a different colour code for Bob than for Alice.
		assertEquals("<\u00A7cAlice\u00A7f> hi there", lastChat(b));
		assertEquals("<\u00A79Alice\u00A7f> hi there", lastChat(a));
	}
}
