package com.jalreto.game.Freecell;

import static org.junit.Assert.*;

import com.furnace.Engine;
import com.furnace.node.Container;
import com.jalreto.game.Freecell.gameObjects.DialogContinueGame;
import com.jalreto.game.cardsLib.State;

import org.junit.Test;

public class ContinueTest extends TableBase {
	/** With a saved game, Home asks; Yes restores cards, moves and time; No drops the save. */
	@Test
	public void continueOrDiscard() {
		play();
		tap(decks("bottomDecks")[0].lastCard());
		frames(1500);
		String saved = table();
		long time = State.load().elapsedTime;
		assertTrue(time > 0);

		tap(button(askedOnStart(), string(R.string.yes)));
		game = ((GameScene) Engine.getScene()).game;
		assertEquals(saved, table());
		assertEquals(1, State.moves());
		assertTrue(game.chrono.time() >= time);

		tap(button(askedOnStart(), string(R.string.no)));
		assertNull(State.load());
		assertNull(field(Engine.getScene(), "dialog"));
	}

	/** Starts the app again: Home shows the continue dialog. */
	Container askedOnStart() {
		start();
		Object dialog = field(Engine.getScene(), "dialog");
		assertTrue(dialog instanceof DialogContinueGame);
		return (Container) dialog;
	}
}
