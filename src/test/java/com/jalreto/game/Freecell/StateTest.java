package com.jalreto.game.Freecell;

import static org.junit.Assert.*;

import com.furnace.Engine;
import com.jalreto.game.Freecell.gameObjects.Stats;
import com.jalreto.game.Freecell.gameObjects.solitaire.FreecellGame;
import com.jalreto.game.cardsLib.Card;
import com.jalreto.game.cardsLib.Deck;
import com.jalreto.game.cardsLib.State;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The history, the saved game and the stats, on the started app's game. */
public class StateTest extends UiTestBase {
	FreecellGame g;

	void game() {
		start();
		g = ((Home) Engine.getScene()).game.game;
		g.reset(); // Home dropped the decks; the game builds them again
	}

	static List<List<Card>> layout() {
		List<List<Card>> l = new ArrayList<List<Card>>();
		for (Deck<?> d : Deck.allDecks)
			l.add(new ArrayList<Card>(Arrays.asList(d.cards()).subList(0, d.last)));
		return l;
	}

	/** Undo and redo walk the history; the saved game gives back the layout and the moves. */
	@Test
	public void undoRedoSaveLoad() {
		game();
		List<List<Card>> l0 = layout();
		assertFalse(State.hasBack());
		assertFalse(State.hasNext());
		Deck<?> col = ((Deck<?>[]) field(g, "bottomDecks"))[0];
		col.onTouchDown(0, 0);
		col.onTouchUp(0, 0); // a tap: the AutoMover moves its top card
		List<List<Card>> l1 = layout();
		assertNotEquals(l0, l1);
		assertEquals(1, State.moves());
		assertTrue(State.hasBack());
		assertFalse(State.hasNext());
		g.back();
		assertEquals(l0, layout());
		assertEquals(0, State.moves());
		assertFalse(State.hasBack());
		assertTrue(State.hasNext());
		g.next();
		assertEquals(l1, layout());
		assertEquals(1, State.moves());
		assertFalse(State.hasNext());

		for (Deck<?> d : Deck.allDecks)
			while (d.pop() != null);
		State.moves(0);
		State.load().apply(true);
		assertEquals(l1, layout());
		assertEquals(1, State.moves());
		State.remove();
		assertNull(State.load());
	}

	Stats win(long ms, int moves) {
		g.chrono.pause();
		g.chrono.set(ms);
		State.moves(moves);
		g.registerWon();
		return FreecellGame.stats();
	}

	/** A win adds to the sums; best time and least moves change only when beaten. */
	@Test
	public void statsSums() {
		game(); // fresh data: no win yet
		win(60000, 100);
		Stats s = win(90000, 80);
		assertEquals(60000, s.best_time);
		assertEquals(80, s.nbr_moves_min);
		s = win(30000, 120);
		assertEquals(3, s.nbr_parties_gagnees);
		assertEquals(180000, s.parties_gagnees_time_somme);
		assertEquals(30000, s.best_time);
		assertEquals(300, s.sum_moves);
		assertEquals(80, s.nbr_moves_min);
		int n = s.nbr_parties_commencees;
		g.registerNewGame();
		assertEquals(n + 1, FreecellGame.stats().nbr_parties_commencees);
		g.removeNewGame();
		assertEquals(n, FreecellGame.stats().nbr_parties_commencees);
	}
}
