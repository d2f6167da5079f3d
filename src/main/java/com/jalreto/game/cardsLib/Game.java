package com.jalreto.game.cardsLib;

import android.content.Context;
import android.graphics.Typeface;

import com.furnace.Engine;
import com.furnace.Layer;
import com.furnace.Text;
import com.furnace.TextStyle;
import com.furnace.node.Container;
import com.jalreto.game.lib.transition.TransitionNode;
import com.jalreto.game.lib.transition.TransitionScene;

import java.util.Iterator;

/**
 * The table: the background full screen, the decks (its children) with their cards, the optional
 * time and move counters at the top right, and the Good-job panel once won. A subclass builds the
 * decks and deals in reset(), calling super.reset() once the decks exist and before dealing.
 */
public abstract class Game<G extends TransitionNode, S extends TransitionScene> extends Container {
	public S scene;
	public G goodJobNode;
	public Chrono chrono = new Chrono();
	/** A saved state that the next reset() restores instead of dealing. */
	public static State stateToLoad;

	boolean showTime, showMoves;
	Text chronoText, movesText;
	/** What the counters show: the "time" and "moves" strings of the app, when it has them. */
	Text timeShown, movesShown;
	String timeFormat, movesFormat;
	/** The current game counts as started in the stats. */
	boolean counted;

	public Game(S scene) {
		this.scene = scene;
		State.game = this;
		TextStyle style = new TextStyle();
		style.setTypeface(Typeface.DEFAULT_BOLD);
		style.setSize(Engine.scalef(18));
		style.setColor(0xFF000000);
		chronoText = Text.create("");
		chronoText.setStyle(style);
		movesText = Text.create("");
		movesText.setStyle(style);
		timeShown = Text.create("");
		timeShown.setStyle(style);
		movesShown = Text.create("");
		movesShown.setStyle(style);
		timeFormat = format("time");
		movesFormat = format("moves");
		updateTexts();
	}

	/** The app's string of that name (one %s), or just the value. */
	static String format(String name) {
		Context c = Engine.getContext();
		int id = c.getResources().getIdentifier(name, "string", c.getPackageName());
		return id == 0 ? "%s" : c.getString(id);
	}

	/**
	 * Game's part of a new game: drops the decks of the previous deal, clears the Good-job panel,
	 * counts the game in the stats (a restored game is not new; a game left before its first move
	 * is taken back) and restarts the chrono.
	 */
	public void reset() {
		for (Iterator<Container> it = children.iterator(); it.hasNext();) {
			Container c = it.next();
			if (c instanceof Deck && !Deck.allDecks.contains(c))
				it.remove();
		}
		goodJobNode = null;
		if (counted && State.moves() == 0)
			removeNewGame();
		// A deal made while the table is hidden (the one built with the scene) is not a game.
		counted = stateToLoad == null && scene.isVisible();
		if (counted)
			registerNewGame();
		chrono.reset();
	}

	/**
	 * The same deal from its start: 0 moves, 0 ms. A won deal played again is a new game.
	 */
	public void retry() {
		if (goodJobNode != null) {
			goodJobNode = null;
			registerNewGame();
			counted = true;
		}
		State.retry();
		chrono.reset();
	}

	boolean goodJobShown() {
		return goodJobNode != null && goodJobNode.isEnabled();
	}

	/** Undo. */
	public void back() {
		if (goodJobShown() || !State.hasBack())
			return;
		State.back();
		CardsSnds.move();
		chrono.start();
	}

	/** Redo. */
	public void next() {
		if (goodJobShown() || !State.hasNext())
			return;
		State.next();
		CardsSnds.move();
		chrono.start();
	}

	public void showTime(boolean b) {
		showTime = b;
	}

	public void showMoves(boolean b) {
		showMoves = b;
	}

	void updateTexts() {
		String s = Chrono.format(chrono.time());
		if (!s.equals(chronoText.getText())) {
			chronoText.setText(s);
			timeShown.setText(String.format(timeFormat, s));
		}
		s = "" + State.moves();
		if (!s.equals(movesText.getText())) {
			movesText.setText(s);
			movesShown.setText(String.format(movesFormat, s));
		}
	}

	/** The chrono, formatted "m:ss". */
	public Text chronoText() {
		updateTexts();
		return chronoText;
	}

	/** The move count. */
	public Text movesText() {
		updateTexts();
		return movesText;
	}

	protected abstract boolean won();

	public abstract void registerWon();

	public abstract void registerNewGame();

	public abstract void removeNewGame();

	public abstract G mkGoodJob();

	public abstract void settings();

	public abstract Layer getBg();

	public abstract void debug();

	/**
	 * While the Good-job panel is enabled it alone acts. Else: deck changes made since the last
	 * frame outside a touch (the subclass's automatic moves) join the current step, then the decks
	 * take their touches; after a move, a won game pauses the chrono, counts the win, drops the
	 * saved state and shows the Good-job panel.
	 */
	@Override
	public void onAction() {
		if (goodJobShown()) {
			goodJobNode.onAction();
			return;
		}
		boolean changed = State.changed;
		if (changed) {
			State.update();
			CardsSnds.move();
		}
		int steps = State.steps;
		actionChildren();
		boolean played = State.steps != steps;
		if (played)
			chrono.start();
		if ((changed || played) && won()) {
			chrono.pause();
			registerWon();
			State.remove();
			goodJobNode = mkGoodJob();
			goodJobNode.show();
		}
	}

	@Override
	public void onRenderProc() {
		Layer bg = getBg();
		if (bg != null)
			bg.drawXYWH(0, 0, Engine.getVirtualWidth(), Engine.getVirtualHeight());
	}

	/**
	 * Background and deck slots, then the cards (moving ones, then dragged ones on top), the
	 * counters and the Good-job panel.
	 */
	@Override
	public void onRender() {
		super.onRender();
		if (!visible)
			return;
		for (int pass = 0; pass < 3; pass++) {
			for (Container n : children) {
				if (!(n instanceof Deck))
					continue;
				Deck<?> d = (Deck<?>) n;
				for (int i = 0; i < d.last; i++) {
					Card c = d.cards(i);
					if (pass == 2) {
						if (c.held)
							c.draw(d.dragX, d.dragY);
					} else if (!c.held && c.inAnim() == (pass == 1)) {
						c.draw(0, 0);
					}
				}
			}
		}
		updateTexts();
		int m = Engine.scalei(10);
		int x = Engine.getVirtualWidth() - m;
		if (showTime) {
			x -= (int) timeShown.getWidth();
			timeShown.drawXY(x, m);
			x -= 2 * m;
		}
		if (showMoves) {
			x -= (int) movesShown.getWidth();
			movesShown.drawXY(x, m);
		}
		if (goodJobNode != null)
			goodJobNode.onRender();
	}
}
