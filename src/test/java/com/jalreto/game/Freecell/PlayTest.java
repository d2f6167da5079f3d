/*
 * Plays the Freecell game screen as a user would and checks the deal, drag and tap moves, and the
 * automatic finish. Most tests deal with play(), empty the table with clear() and lay chosen cards
 * with lay(), so every card's place is known before it is touched. Touches go to the engine's view
 * at virtual points, and frames() runs the main looper so the engine's frames process them and
 * settle the animations. The results are read from the game's deck arrays by reflection, and from
 * State and FreecellGame.stats().
 */
package com.jalreto.game.Freecell;

import static com.jalreto.game.cardsLib.Famille.*;
import static org.junit.Assert.*;

import android.view.MotionEvent;

import com.furnace.Engine;
import com.jalreto.game.Freecell.gameObjects.solitaire.FreecellGame;
import com.jalreto.game.cardsLib.Card;
import com.jalreto.game.cardsLib.Deck;
import com.jalreto.game.cardsLib.Famille;
import com.jalreto.game.cardsLib.State;

import org.junit.Test;

public class PlayTest extends TableBase {
	/** Play deals 7,7,7,7,6,6,6,6 with empty free cells and foundations, counted as started. */
	@Test
	public void playDeals() {
		start();
		// centre() maps the Play button's middle through its rendered matrix into virtual
		// coordinates, and touch() scales those to view pixels.
		float[] p = centre(button(Engine.getScene(), string(R.string.play)));
		touch(MotionEvent.ACTION_DOWN, p[0], p[1]);
		touch(MotionEvent.ACTION_UP, p[0], p[1]);
		// No 1500 ms wait follows, unlike play(), so the counts below are read after only the 70
		// ms of frames that each touch runs.
		game = ((GameScene) Engine.getScene()).game;
		int[] n = { 7, 7, 7, 7, 6, 6, 6, 6 };
		// last is the deck's card count: 4 × 7 + 4 × 6 = 52.
		for (int i = 0; i < 8; i++)
			assertEquals(n[i], decks("bottomDecks")[i].last);
		for (int i = 0; i < 4; i++) {
			assertTrue(decks("defausseDecks")[i].isEmpty());
			assertTrue(decks("asDecks")[i].isEmpty());
		}
		assertEquals(1, FreecellGame.stats().nbr_parties_commencees);
	}

	/** A legal drag moves and is counted and saved; an illegal one or a too big group slides back. */
	@Test
	public void dragFollowsRules() {
		play();
		Deck<?>[] col = decks("bottomDecks"), free = decks("defausseDecks");
		// Free cells hold 3–6♥ and no column is empty, so a group of at most one card can move.
		clear();
		lay(col[0], c(9, PIC));
		lay(col[1], c(2, TREFLE), c(8, COEUR));
		lay(col[2], c(10, COEUR), c(9, TREFLE));
		lay(col[3], c(11, PIC));
		for (int i = 4; i < 8; i++)
			lay(col[i], c(i - 1, TREFLE));
		for (int i = 0; i < 4; i++)
			lay(free[i], c(i + 3, COEUR));
		frames(100);
		Card h8 = c(8, COEUR);
		// 8♥ onto 9♠ is legal: it is one lower and of the other colour.
		dragCard(h8, c(9, PIC));
		assertSame(h8, col[0].lastCard());
		assertEquals(1, State.moves());
		assertNotNull(State.load());
		String before = table();
		// 2♣ onto 8♥ is not one lower, so the table string must not change.
		dragCard(c(2, TREFLE), h8);
		assertEquals(before, table());
		Card h10 = c(10, COEUR);
		// The drag grabs 10♥ 8 px below its top, so 9♣ comes with it; red 10 on black J fits, but
		// two cards exceed the one-card limit.
		drag(h10.x() + h10.w() / 2f, h10.y() + 8, c(11, PIC).x() + h10.w() / 2f, c(11, PIC).y() + 30);
		assertEquals(before, table());
		assertNotNull(field(game, "message"));
		// Neither rejected drag counts as a move.
		assertEquals(1, State.moves());
	}

	void dragCard(Card a, Card onto) {
		drag(a.x() + a.w() / 2f, a.y() + a.h() / 2f, onto.x() + a.w() / 2f, onto.y() + a.h() / 2f + 20);
	}

	/** A tap sends the top card to a foundation, else a column, else a free cell. */
	@Test
	public void tapMovesCard() {
		play();
		Deck<?>[] col = decks("bottomDecks");
		clear();
		lay(decks("asDecks")[0], c(1, TREFLE));
		lay(col[0], c(9, PIC));
		lay(col[1], c(2, TREFLE), c(8, COEUR));
		for (int i = 2; i < 8; i++)
			lay(col[i], c(i + 1, CARREAU));
		tap(c(8, COEUR));
		// 8♥ cannot go to a foundation, which needs 2♣, so it goes onto 9♠.
		assertSame(c(8, COEUR), col[0].lastCard());
		tap(c(2, TREFLE));
		assertSame(c(2, TREFLE), decks("asDecks")[0].lastCard());
		tap(c(5, CARREAU));
		// No column top is a black 6, so 5♦ goes to a free cell even though column 1 emptied when
		// 2♣ went up.
		assertSame(c(5, CARREAU), decks("defausseDecks")[0].lastCard());
		assertEquals(3, State.moves());
	}

	/** Columns all in order go up to the foundations one by one, quickly. */
	@Test
	public void finishesByItself() {
		play();
		clear();
		for (Famille f : Famille.values()) {
			Card[] cs = new Card[13];
			for (int v = 13; v >= 1; v--)
				cs[13 - v] = c(v, f);
			lay(decks("bottomDecks")[f.ordinal()], cs);
		}
		// Each column holds a whole suit from king down to ace, so only aces are on top at first.
		frames(1000);
		int up = 0;
		for (Deck<?> d : decks("asDecks"))
			up += d.last;
		// After 1 s some cards, but not all 52, are up, which shows that they rise gradually.
		assertTrue(up > 0 && up < 52);
		frames(5000);
		for (Deck<?> d : decks("asDecks"))
			assertEquals(13, d.last);
	}
}
