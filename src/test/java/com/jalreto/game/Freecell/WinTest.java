/*
 * Lays a table one move from a win: every foundation is full except spades, which stop at the
 * queen, and K♠ lies alone on the fourth column. Tapping the king sends it up, and the test checks
 * the Good job node, the stats of that win and the removed saved game. It then checks the node's
 * Stats button, which opens a dialog closed by Back, and its New game button, which deals again.
 */
package com.jalreto.game.Freecell;

import static com.jalreto.game.cardsLib.Famille.PIC;
import static org.junit.Assert.*;

import com.jalreto.game.Freecell.gameObjects.Stats;
import com.jalreto.game.Freecell.gameObjects.solitaire.FreecellGame;
import com.jalreto.game.Freecell.gameObjects.solitaire.StatsDrawer;
import com.jalreto.game.cardsLib.Card;
import com.jalreto.game.cardsLib.Deck;
import com.jalreto.game.cardsLib.Famille;
import com.jalreto.game.cardsLib.State;

import org.junit.Test;

public class WinTest extends TableBase {
	/** The last card up shows Good job and counts the win; Stats opens the stats, New game deals. */
	@Test
	public void lastCardWins() {
		play();
		Deck<?>[] as = decks("asDecks");
		clear();
		for (Famille f : Famille.values())
			for (int v = 1; v <= (f == PIC ? 12 : 13); v++)
				lay(as[f.ordinal()], c(v, f));
		Card king = c(13, PIC);
		lay(decks("bottomDecks")[3], king);
		tap(king);
		assertSame(king, as[PIC.ordinal()].lastCard());
		assertTrue(game.goodJobNode.isEnabled());
		Stats s = FreecellGame.stats();
		assertEquals(1, s.nbr_parties_gagnees);
		// As the first win, its chrono time is both the best time and the whole time sum.
		assertEquals(game.chrono.time(), s.best_time);
		assertEquals(s.best_time, s.parties_gagnees_time_somme);
		assertTrue(s.best_time > 0);
		// The single tap is the only move, so the least and the summed moves are both 1.
		assertEquals(1, s.nbr_moves_min);
		assertEquals(1, s.sum_moves);
		assertNull(State.load());

		GameScene scene = (GameScene) game.scene;
		tap(button(game.goodJobNode, string(R.string.stats)));
		assertTrue(scene.dialog instanceof StatsDrawer);
		back();
		assertNull(scene.dialog);
		tap(button(game.goodJobNode, string(R.string.new_game)));
		assertNull(game.goodJobNode);
		int n = 0;
		for (Deck<?> d : decks("bottomDecks"))
			n += d.last;
		assertTrue(n >= 48);
		// The deal by play() counted 1, and New game makes 2.
		assertEquals(2, FreecellGame.stats().nbr_parties_commencees);
	}
}
