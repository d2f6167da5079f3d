/*
 * Drives the game's toolbar, Barre, by tapping controls found by field name. Each test deals with
 * play() and makes one move by tapping the top card of the first column, then taps left before the
 * other buttons. The undo test checks the table string and the enabled state of back and next. The
 * retry test checks the dialog's Reset and New game.
 */
package com.jalreto.game.Freecell;

import static org.junit.Assert.*;

import com.furnace.Engine;
import com.furnace.node.Container;
import com.jalreto.game.Freecell.gameObjects.Barre;
import com.jalreto.game.Freecell.gameObjects.DialogResetNewGame;
import com.jalreto.game.cardsLib.State;

import org.junit.Test;

public class ToolbarTest extends TableBase {
	Barre barre;

	void tapBtn(String name) {
		tap((Container) field(barre, name));
		frames(500);
	}

	boolean on(String name) {
		// A disabled control is the greyed one.
		return ((Container) field(barre, name)).isEnabled();
	}

	/** Back takes the move back, next makes it again; each is greyed when it has nothing to do. */
	@Test
	public void undoRedo() {
		play();
		String dealt = table();
		tap(decks("bottomDecks")[0].lastCard());
		frames(1500);
		String moved = table();
		assertNotEquals(dealt, moved);
		barre = ((GameScene) Engine.getScene()).barre;
		tapBtn("left");
		assertTrue(on("back"));
		assertFalse(on("next"));
		tapBtn("back");
		assertEquals(dealt, table());
		assertEquals(0, State.moves());
		assertFalse(on("back"));
		assertTrue(on("next"));
		tapBtn("next");
		assertEquals(moved, table());
		assertEquals(1, State.moves());
		assertFalse(on("next"));
	}

	/** Retry asks; Reset lays the same deal from its start, New game another one. */
	@Test
	public void restart() {
		play();
		String dealt = table();
		tap(decks("bottomDecks")[0].lastCard());
		frames(1500);
		barre = ((GameScene) Engine.getScene()).barre;
		tapBtn("left");
		// Reset must rebuild the exact dealt layout and zero the move count.
		assertEquals(dealt, retry(R.string.reset));
		assertEquals(0, State.moves());
		// New game must give a layout different from the first deal.
		assertNotEquals(dealt, retry(R.string.new_game));
	}

	String retry(int button) {
		tapBtn("retry");
		GameScene scene = (GameScene) Engine.getScene();
		assertTrue(scene.dialog instanceof DialogResetNewGame);
		tap(button(scene.dialog, string(button)));
		frames(2000);
		// The dialog field is cleared after the chosen button's transition.
		assertNull(scene.dialog);
		return table();
	}
}
