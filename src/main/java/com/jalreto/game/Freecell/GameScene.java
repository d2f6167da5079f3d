package com.jalreto.game.Freecell;

import android.os.SystemClock;

import com.furnace.Engine;
import com.jalreto.game.Freecell.gameObjects.Barre;
import com.jalreto.game.Freecell.gameObjects.solitaire.FreecellGame;
import com.jalreto.game.cardsLib.Clock;
import com.jalreto.game.lib.transition.TransitionNode;
import com.jalreto.game.lib.transition.TransitionScene;

/**
 * The game screen: the table (game) and the toolbar (barre). While a dialog is open it alone gets
 * actions and is drawn on top; Back opens the pause menu.
 */
public class GameScene extends TransitionScene {
	public FreecellGame game;
	public Barre barre;
	public TransitionNode dialog;
	public Home home;
	float progress;

	public GameScene() {
		// Hidden until Play, so the deal made here does not count as a game started.
		visible = false;
		game = new FreecellGame(this);
		barre = new Barre();
		barre.setGame(game);
		// Closed: only the open arrow shows.
		barre.right();
		addChild(game);
		addChild(barre);
	}

	@Override
	public void transition(float progress) {
		this.progress = progress;
	}

	/**
	 * Showing the scene deals afresh, or restores Game.stateToLoad when it is set.
	 */
	@Override
	public void setVisible(boolean b) {
		super.setVisible(b);
		if (b) {
			game.reset();
		}
	}

	@Override
	public void onAction() {
		Clock.t = SystemClock.elapsedRealtime();
		if (dialog != null) {
			dialog.onAction();
			super.onActionTestBackButton();
		} else {
			super.onAction();
		}
	}

	@Override
	public void onRender() {
		super.onRender();
		if (dialog != null) {
			dialog.onRender();
		}
	}

	@Override
	public void goBack() {
		if (dialog != null) {
			if (!dialog.inTransition()) {
				dialog.hide();
			}
		} else {
			dialog = new PauseInGame(this);
			dialog.show();
			game.chrono.pause();
		}
	}

	/** Resume button of the pause menu. */
	public void resume() {
		if (dialog != null) {
			dialog.hide();
		}
	}

	/** The pause menu is gone: the clock goes on, unless the game is won. */
	public void endResume() {
		if (game.goodJobNode == null || !game.goodJobNode.isEnabled()) {
			game.chrono.start();
		}
		removeDialogRef();
	}

	/** Back to Home. */
	public void quit() {
		removeDialogRef();
		setEnabled(false);
		setVisible(false);
		home.setEnabled(true);
		home.setVisible(true);
		Engine.setScene(home);
	}

	public void removeDialogRef() {
		dialog = null;
	}
}
