/*
 * A sliding toolbar whose background layer carries four action buttons: undo (back), redo (next),
 * settings and retry, plus a pair of arrow buttons that open or close it. Each action tick enables
 * back and next from State, eases x toward targetX, clamps x to minX..maxX and places the buttons
 * relative to x. Rendering then draws the box at x. setGame must be called before back, next,
 * settings or retry is touched, because their handlers dereference game.
 */
package com.jalreto.game.Freecell.gameObjects;

import com.furnace.Layer;
import com.furnace.interfaces.ISizeable;
import com.furnace.node.Container;
import com.furnace.ui.Control;
import com.jalreto.game.Freecell.GameScene;
import com.jalreto.game.Freecell.Layers;
import com.jalreto.game.cardsLib.Game;
import com.jalreto.game.cardsLib.State;
import com.jalreto.game.lib.Button2bg;
import com.jalreto.game.lib.EControl;

public class Barre extends Container implements ISizeable {
	Game<GoodJobNode, GameScene> game;
	/**
	 * Size comes from this layer: getWidth and getHeight report its dimensions, and the setters do
	 * nothing.
	 */
	Layer box = Layers.getBarreInterface();

	public void setGame(Game<GoodJobNode, GameScene> game) {
		this.game = game;
	}

	Button2bg back = new Button2bg() {
		@Override
		protected Layer getBgBtnOn() {
			return Layers.getBackOn();
		}

		@Override
		protected Layer getBgBtnOff() {
			return Layers.getBackOff();
		}

		@Override
		public void onTouchUp(final int x, final int y) {
			super.onTouchUp(x, y);
			game.back();
		}
	};
	Button2bg settings;
	Button2bg retry;
	Button2bg left, right;
	Button2bg next;

	public Barre() {
		back.setDisabledLayer(Layers.getBackDisabled());
		addChild(back);
		next = new Button2bg() {
			@Override
			protected Layer getBgBtnOn() {
				return Layers.getNextOn();
			}

			@Override
			protected Layer getBgBtnOff() {
				return Layers.getNextOff();
			}

			@Override
			public void onTouchUp(final int x, final int y) {
				super.onTouchUp(x, y);
				game.next();
			}
		};
		next.setDisabledLayer(Layers.getNextDisabled());
		addChild(next);
		settings = new Button2bg() {
			@Override
			protected Layer getBgBtnOn() {
				return Layers.getSettingsOn();
			}

			@Override
			protected Layer getBgBtnOff() {
				return Layers.getSettingsOff();
			}

			@Override
			public void onTouchUp(final int x, final int y) {
				super.onTouchUp(x, y);
				game.settings();
			}
		};
		addChild(settings);
		retry = new Button2bg() {
			@Override
			protected Layer getBgBtnOn() {
				return Layers.getRetryOn();
			}

			@Override
			protected Layer getBgBtnOff() {
				return Layers.getRetryOff();
			}

			@Override
			public void onTouchUp(final int x, final int y) {
				super.onTouchUp(x, y);
				retry();
			}
		};
		addChild(retry);
		left = new Button2bg() {
			@Override
			protected Layer getBgBtnOn() {
				return Layers.getRight();
			}

			@Override
			protected Layer getBgBtnOff() {
				return Layers.getRight();
			}

			@Override
			public void onTouchUp(final int x, final int y) {
				super.onTouchUp(x, y);
				left();
			}
		};
		right = new Button2bg() {
			@Override
			protected Layer getBgBtnOn() {
				return Layers.getLeft();
			}

			@Override
			protected Layer getBgBtnOff() {
				return Layers.getLeft();
			}

			@Override
			public void onTouchUp(final int x, final int y) {
				super.onTouchUp(x, y);
				right();
			}
		};
		addChild(left);
		addChild(right);
		marginBtn = 10;
		maxX = 0;
		// Collapsed position keeps only the arrow and its margin on screen. Example: box 400 wide,
		// arrow 40, margin 10 gives minX = -350, and the arrow lands at -350+400-40-10 = 0.
		minX = (int) (right.getWidth() - box.getWidth() + marginBtn);
		// x and targetX start equal, so the bar starts closed with no motion.
		x = minX;
		targetX = minX;

	}

	protected void retry() {
		game.scene.dialog = new DialogResetNewGame(game.scene);
		game.scene.dialog.show();

	}

	int marginBtn;
	int maxX, minX;
	float x;
	float targetX;

	@Override
	public void onActionProc() {
		final boolean hasNext = State.hasNext();
		next.setEnabled(hasNext);
		final boolean hasBack = State.hasBack();
		back.setEnabled(hasBack);
		// Exponential easing moves x by 15% of the remaining gap each tick, so a 350 gap moves
		// 52.5 on the first tick. The clamps keep x inside minX..maxX.
		x += (targetX - x) * 0.15f;
		if (x < minX) {
			x = minX;
		}
		if (x > maxX) {
			x = maxX;
		}

		// Both arrows share one spot; left() and right() keep only one of them visible and
		// enabled.
		left.setX(x + box.getWidth() - right.getWidth() - marginBtn);
		right.setX(x + box.getWidth() - right.getWidth() - marginBtn);
		// The box's current span and mid-height go to EControl.align, so the four action buttons
		// slide with the box.
		EControl.align(x, x + box.getWidth(), box.getHeight() / 2, new Control[] { back, next,
				retry, settings });
	}

	@Override
	public void onRenderProc() {
		box.drawXY((int) x, 0);
	}

	/**
	 * Opens the bar by aiming at maxX and swapping which arrow is shown; right() does the reverse.
	 */
	public void left() {
		targetX = maxX;
		left.setVisible(false);
		left.setEnabled(false);
		right.setVisible(true);
		right.setEnabled(true);
	}

	public void right() {
		targetX = minX;
		right.setVisible(false);
		right.setEnabled(false);
		left.setVisible(true);
		left.setEnabled(true);
	}

	@Override
	public float getWidth() {
		return box.getWidth();
	}

	@Override
	public float getHeight() {
		return box.getHeight();
	}

	@Override
	public void setWidth(float value) {

	}

	@Override
	public void setHeight(float value) {

	}

	/**
	 * True while the bar is open or still easing back, until x equals minX.
	 */
	public boolean isActive() {
		return x != minX;
	}
}
