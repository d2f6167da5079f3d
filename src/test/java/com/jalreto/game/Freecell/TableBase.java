package com.jalreto.game.Freecell;

import com.furnace.Engine;
import com.jalreto.game.Freecell.gameObjects.solitaire.FreecellGame;
import com.jalreto.game.cardsLib.Card;
import com.jalreto.game.cardsLib.Deck;
import com.jalreto.game.cardsLib.Famille;

/** Helpers of the game-screen tests: Play, the decks, a table laid by hand. */
public abstract class TableBase extends UiTestBase {
	FreecellGame game;

	/** Starts the app, taps Play and lets the deal settle. */
	void play() {
		start();
		tap(button(Engine.getScene(), string(R.string.play)));
		frames(1500);
		game = ((GameScene) Engine.getScene()).game;
	}

	/** bottomDecks, defausseDecks or asDecks. */
	Deck<?>[] decks(String name) {
		return (Deck<?>[]) field(game, name);
	}

	/** Empties the table; no frame runs. */
	static void clear() {
		for (Deck<?> d : Deck.allDecks)
			while (d.pop() != null)
				;
	}

	/** Lays the cards on d, in place at once. */
	static void lay(Deck<?> d, Card... cs) {
		for (Card c : cs)
			d.add(c);
		d.align(true);
	}

	static Card c(int v, Famille f) {
		return Card.get(v, f);
	}

	/** Taps the card where it lies (its lower half). */
	static void tap(Card c) {
		tap(c.x() + c.w() / 2f, c.y() + c.h() * 0.7f);
		frames(500);
	}

	/** Every deck's cards, in order. */
	static String table() {
		StringBuilder b = new StringBuilder();
		for (Deck<?> d : Deck.allDecks) {
			for (int i = 0; i < d.last; i++)
				b.append(d.cards(i).value).append(d.cards(i).famille).append(' ');
			b.append('|');
		}
		return b.toString();
	}
}
