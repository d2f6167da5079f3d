package com.jalreto.game.Freecell;

import static com.jalreto.game.cardsLib.Famille.*;
import static org.junit.Assert.*;

import com.furnace.Engine;
import com.jalreto.game.Freecell.gameObjects.solitaire.DeckLineFreecell;
import com.jalreto.game.Freecell.gameObjects.solitaire.Distribution;
import com.jalreto.game.Freecell.gameObjects.solitaire.FreecellAutoMover;
import com.jalreto.game.Freecell.gameObjects.solitaire.FreecellGame;
import com.jalreto.game.cardsLib.Card;
import com.jalreto.game.cardsLib.Deck;
import com.jalreto.game.cardsLib.DeckLine;
import com.jalreto.game.cardsLib.Famille;
import com.jalreto.game.cardsLib.RulesAsDecks;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

/** The rules the moves rest on, on the table of the started app's game, set up card by card. */
public class RulesTest extends UiTestBase {
	FreecellGame g;
	DeckLine<RulesAsDecks>[] as;
	DeckLine<?>[] cells;
	DeckLineFreecell[] cols;

	@SuppressWarnings("unchecked")
	void empty() {
		start();
		g = ((Home) Engine.getScene()).game.game;
		g.reset(); // Home dropped the decks; the game builds them again
		as = (DeckLine<RulesAsDecks>[]) field(g, "asDecks");
		cells = (DeckLine<?>[]) field(g, "defausseDecks");
		cols = (DeckLineFreecell[]) field(g, "bottomDecks");
		for (Deck<?> d : Deck.allDecks)
			while (d.pop() != null);
	}

	static Card c(int v, Famille f) {
		return Card.get(v, f);
	}

	static void put(Deck<?> d, Card... cs) {
		for (Card x : cs)
			d.add(x);
	}

	/** Columns: descending, alternating colours; a group only as large as nLibre allows. */
	@Test
	public void columnsAndGroupLimit() {
		empty();
		put(cols[0], c(9, PIC), c(8, COEUR), c(7, TREFLE), c(6, CARREAU), c(5, PIC));
		put(cols[1], c(10, COEUR));
		put(cols[2], c(6, COEUR));
		put(cols[3], c(6, TREFLE));
		put(cols[4], c(7, COEUR));
		put(cols[5], c(6, PIC), c(4, CARREAU));
		put(cols[6], c(13, CARREAU));
		put(cols[7], c(13, TREFLE));
		assertTrue(cols[2].acceptCards(cols[0], 4));
		assertFalse("same colour", cols[3].acceptCards(cols[0], 4));
		assertFalse("not one less", cols[4].acceptCards(cols[0], 4));
		assertFalse("not a run", cols[4].acceptCards(cols[5], 0));
		assertEquals(4, g.nLibre());
		assertTrue("4 free + 1", cols[1].acceptCards(cols[0], 0));
		assertNull(field(g, "message"));

		put(cells[0], c(12, PIC));
		assertEquals(3, g.nLibre());
		assertFalse(cols[1].acceptCards(cols[0], 0));
		assertEquals(String.format(string(R.string.nomoredeck), "4"),
				field(field(g, "message"), "text"));

		cols[1].pop();
		assertEquals(4, g.nLibre());
		assertFalse("no +1 onto an empty column", cols[1].acceptCards(cols[0], 0));
		assertTrue(cols[1].acceptCards(cols[0], 1));
	}

	/** Foundations: ace first, then the same suit +1, one card at a time; a free cell: one card, when empty. */
	@Test
	public void foundationsAndFreeCells() {
		empty();
		put(cols[0], c(2, CARREAU), c(1, TREFLE));
		put(cols[1], c(2, COEUR));
		put(cols[2], c(3, CARREAU));
		assertFalse(as[0].acceptCards(cols[1], 0));
		assertTrue(as[0].acceptCards(cols[0], 1));
		put(as[0], c(1, CARREAU));
		assertFalse("two cards", as[0].acceptCards(cols[0], 0));
		assertFalse(cells[0].acceptCards(cols[0], 0));
		assertTrue(cells[0].acceptCards(cols[0], 1));
		cells[0].add(cols[0].pop());
		assertFalse("cell taken", cells[0].acceptCards(cols[1], 0));
		assertTrue(as[0].acceptCards(cols[0], 0));
		assertFalse("other suit", as[0].acceptCards(cols[1], 0));
		assertFalse("not +1", as[0].acceptCards(cols[2], 0));
	}

	/** A tap's move: foundation, else a column, else a free cell, else an empty column. */
	@Test
	public void autoMoverOrder() {
		empty();
		FreecellAutoMover m = (FreecellAutoMover) field(cols[0], "autoMover");
		put(cols[0], c(13, TREFLE), c(1, PIC));
		put(cols[1], c(2, COEUR));
		put(cols[2], c(9, TREFLE));
		put(cols[3], c(10, CARREAU));
		put(cols[4], c(5, COEUR));
		put(cols[5], c(13, CARREAU));
		put(cols[6], c(13, COEUR));
		assertTrue(m.process(cols[0], 0, 0));
		assertSame(c(1, PIC), as[0].lastCard());
		assertTrue(m.process(cols[2], 0, 0));
		assertSame(c(9, TREFLE), cols[3].lastCard());
		assertTrue(m.process(cols[4], 0, 0));
		assertSame(c(5, COEUR), cells[0].lastCard());
		assertTrue(cols[7].isEmpty());
		// from a free cell: not into another free cell, but into the first empty column
		assertTrue(m.process(cells[0], 0, 0));
		assertSame(c(5, COEUR), cols[2].lastCard());
		for (DeckLine<?> d : cells)
			assertTrue(d.isEmpty());
	}

	/** auto(): aces only while a foundation is empty, then only min+1, one card a call; won(). */
	@Test
	public void autoAndWon() throws Exception {
		empty();
		put(cells[0], c(1, PIC));
		put(cells[1], c(1, COEUR));
		put(cols[0], c(1, CARREAU));
		put(cols[1], c(2, COEUR));
		put(cols[2], c(3, PIC));
		assertTrue(g.auto());
		assertSame(c(1, PIC), as[0].lastCard());
		assertTrue("one card a call", as[1].isEmpty());
		while (g.auto());
		assertSame(c(1, CARREAU), as[2].lastCard());
		assertSame("a foundation is empty", c(2, COEUR), cols[1].lastCard());
		put(as[3], c(1, TREFLE));
		put(as[0], c(2, PIC));
		assertTrue(g.auto());
		assertSame(c(2, COEUR), as[1].lastCard());
		assertFalse("3 is min+2", g.auto());
		Method won = FreecellGame.class.getDeclaredMethod("won");
		won.setAccessible(true);
		assertEquals(false, won.invoke(g));
		cells[1].add(cols[2].pop());
		assertEquals(false, won.invoke(g));
		cells[1].pop();
		assertEquals(true, won.invoke(g));
	}

	/** A deal: 7,7,7,7,6,6,6,6 of the 52 distinct cards, not twice the same; nothing left to pop; any card first. */
	@Test
	public void distribution() {
		empty();
		List<Card> before = null;
		for (int k = 0; k < 2; k++) {
			for (Deck<?> d : cols)
				while (d.pop() != null);
			put(as[0], Card.cards);
			Distribution.random(as, cols, new int[] { 7, 7, 7, 7, 6, 6, 6, 6 });
			List<Card> deal = new ArrayList<Card>();
			for (int i = 0; i < 8; i++) {
				assertEquals(i < 4 ? 7 : 6, cols[i].last);
				deal.addAll(Arrays.asList(cols[i].cards()).subList(0, cols[i].last));
			}
			assertEquals(52, new HashSet<Card>(deal).size());
			assertNotEquals("random", before, deal);
			before = deal;
		}
		assertNull(Distribution.popRandCard(as));
		boolean top = false; // the top card can be drawn too
		for (int k = 0; k < 64 && !top; k++) {
			put(as[0], c(1, PIC), c(2, PIC));
			top = Distribution.popRandCard(as) == c(2, PIC);
			while (as[0].pop() != null);
		}
		assertTrue(top);
	}
}
