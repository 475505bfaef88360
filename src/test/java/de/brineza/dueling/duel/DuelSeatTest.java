package de.brineza.dueling.duel;

import static de.brineza.dueling.duel.DuelTable.*;
import static org.junit.jupiter.api.Assertions.*;

import de.brineza.dueling.Dueling;
import de.brineza.dueling.network.MessageDuelingClient;
import de.brineza.dueling.network.MessageDuelingServer;

import java.io.File;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraftforge.fml.standin.Client;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Seating at the duel table from the start, and the wire format the duel rests on.
 */
class DuelSeatTest
{
	@TempDir
	static File dir;
	
	@Test
	void seatsSpectatorsLeavingAndReset() throws Exception
	{
		boot(dir);
		Client a = sit("Alice", deckBox("MMS"));
		assertEquals(EnumDuelState.IDLE, server().duelState);
		Client b = sit("Bob", null);
		Client c = sit("Carol", deckBox("S"));
		
		// Alice's deck box, Bob's example deck (its cards are unknown here), Carol watches.
		DuelManager m = server();
		assertEquals(EnumDuelState.DUELING, m.duelState);
		assertSame(a.serverPlayer(), m.player1);
		assertSame(b.serverPlayer(), m.player2);
		assertTrue(m.spectators.contains(c.serverPlayer()));
		assertEquals(3, m.playField.getDeck(true).cards.size());
		// The one extra deck card is the X monster that deckBox always adds.
		assertEquals(1, m.playField.getExtraDeck(true).cards.size());
		// Bob's deck is not made of the test cards, so only a lower bound on its size is checked.
		assertTrue(m.playField.getDeck(false).cards.size() >= 40);
		for(Client x : new Client[] {a, b, c})
		{
			assertEquals(field(m), field(of(x)));
			assertEquals(EnumDuelState.DUELING, of(x).duelState);
		}
		assertSame(a.player(), of(a).player1);
		// Compared by id, because on Alice's client Bob is not the entity object the server holds.
		assertEquals(b.player().func_145782_y(), of(a).player2.func_145782_y());
		
		// The spectator gets every action too.
		a.pressButton(3);
		assertEquals(9000, of(c).playField.lp1);
		
		// Leaving frees the seat; whoever opens the table next takes it and gets the running duel.
		a.closeScreen();
		assertNull(server().player1);
		assertNull(a.screen());
		// A duel message that reaches a client after its duel screen closed is dropped.
		Dueling.channel.sendTo(new MessageDuelingClient(new Buffer()), a.serverPlayer());
		game.flush();
		Client d = sit("Dave", null);
		assertSame(d.serverPlayer(), server().player1);
		assertEquals(9000, of(d).playField.lp1);
		assertEquals(field(server()), field(of(d)));
		
		// When everybody has left, the table starts over.
		for(Client x : new Client[] {b, c, d})
		{
			x.closeScreen();
		}
		// Fetched again, as the reset may leave a different manager on the table.
		m = server();
		assertEquals(EnumDuelState.IDLE, m.duelState);
		assertNull(m.player1);
		assertNull(m.player2);
		assertTrue(m.spectators.isEmpty());
		assertEquals("", field(m));
		
		// A dealt deck reaches the clients in its dealt order (the deal message carries the player).
		a.useItemOn(POS, EnumFacing.UP, EnumHand.MAIN_HAND);
		b.useItemOn(POS, EnumFacing.UP, EnumHand.MAIN_HAND);
		// Clears the field so only the deal below fills player 1's deck.
		arrange("");
		server().playField.putDeckInForPlayer(true);
		game.flush();
		assertEquals(ids(server()), ids(of(b)));
		
		// The full update read back gives the same duel.
		Buffer buf = new Buffer();
		server().toBytes(buf);
		DuelManager copy = new DuelManager(server().holder);
		copy.fromBytes(buf, new DuelContainer(a.serverPlayer(), server().holder));
		// The read must consume exactly the bytes that toBytes wrote.
		assertFalse(buf.hasRemaining());
		assertEquals(field(server()), field(copy));
		assertSame(b.serverPlayer(), copy.player2);
		assertEquals(server().playField.lp1, copy.playField.lp1);
		
		// A ready toggle and a seat change sent to the table: only the server starts the duel,
		// and every client seats the player who asked.
		seatMessage(a, 1, 1);
		assertEquals(field(server()), field(of(b)));
		seatMessage(b, 0, EnumPlayRole.SPECTATOR.id);
		assertTrue(server().spectators.contains(b.serverPlayer()));
		assertSame(a.player(), of(a).player1);
		assertNull(of(a).player2);
	}
	
	/** Sends the table a seat message of c's: type 0 (role) or 1 (ready), its value and c's id. */
	static void seatMessage(Client c, int type, int value)
	{
		Buffer buf = new Buffer();
		buf.put((byte) 0);
		buf.put((byte) type);
		buf.put((byte) value);
		// The player id goes last, after the type and value bytes.
		buf.putInt(c.player().func_145782_y());
		c.select();
		Dueling.channel.sendToServer(new MessageDuelingServer(buf));
		game.flush();
	}
	
	/**
	 * Player 1's deck ids in order, each followed by a space, so an order difference fails the
	 * comparison.
	 */
	static String ids(DuelManager m)
	{
		StringBuilder s = new StringBuilder();
		for(PlayCard card : m.playField.getDeck(true).cards)
		{
			s.append(card.getId()).append(' ');
		}
		return s.toString();
	}
}
