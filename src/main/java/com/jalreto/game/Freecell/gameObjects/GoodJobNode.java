/*
 * A win screen tied to a Game: the title slides in from the top left, and the new-game and stats
 * buttons rise from the bottom as transition progress goes from 0 to 1. A framed panel between
 * them shows the elapsed time and move count, copied from the game's chrono and moves texts. All
 * positions depend on progress, so layout is redone in onRenderProc on every frame. New game
 * resets the game and hides the node; stats opens a StatsDrawer as the scene dialog and hides ads.
 */
package com.jalreto.game.Freecell.gameObjects;

import com.furnace.Engine;
import com.furnace.Layer;
import com.furnace.LayerManager;
import com.furnace.Text;
import com.jalreto.game.Freecell.App;
import com.jalreto.game.Freecell.GameScene;
import com.jalreto.game.Freecell.K;
import com.jalreto.game.Freecell.Layers;
import com.jalreto.game.Freecell.R;
import com.jalreto.game.Freecell.TxtBtn;
import com.jalreto.game.Freecell.gameObjects.solitaire.StatsDrawer;
import com.jalreto.game.Freecell.textStyles.GoodJobScoreStyle;
import com.jalreto.game.Freecell.textStyles.StyleGoodJob;
import com.jalreto.game.cardsLib.Game;
import com.jalreto.game.lib.transition.TransitionNode;

public class GoodJobNode extends TransitionNode {
	public GoodJobNode(Game<GoodJobNode, GameScene> game) {
		super("Good Job");
		this.game = game;
		// Content is centred in the virtual width minus 300 dp, the same strip the other dialogs
		// use.
		freeSpace = Engine.getVirtualWidth()
				- Engine.Screen2BufferX(Engine.dpi(300f));
		screenWidth = Engine.getVirtualWidth();
		screenHeight = Engine.getVirtualHeight();
		text = Text.create(Engine.getResString(R.string.goodjob));
		txtY = 0;
		text.setStyle(new StyleGoodJob());
		newGame = new TxtBtn() {
			@Override
			protected Layer getBgBtnOn() {
				return Layers.getBtnSmallOn();
			}

			@Override
			protected Layer getBgBtnOff() {
				return Layers.getBtnSmallOff();
			}

			@Override
			public void onTouchUp(final int x, final int y) {
				super.onTouchUp(x, y);
				reset();
			}
		};
		newGame.setText(Engine.getResString(R.string.new_game));
		stats = new TxtBtn() {
			@Override
			protected Layer getBgBtnOn() {
				return Layers.getBtnSmallOn();
			}

			@Override
			protected Layer getBgBtnOff() {
				return Layers.getBtnSmallOff();
			}

			@Override
			public void onTouchUp(final int x, final int y) {
				super.onTouchUp(x, y);
				stats();
				App.hideAds();
			}
		};
		stats.setText(Engine.getResString(R.string.stats));
		addChild(newGame);
		addChild(stats);
		newGame.setEnabled(true);
		stats.setEnabled(true);
		// Only the stats width is checked; when the strip is too narrow, both backgrounds are
		// scaled down to fit and recalibrated.
		if (freeSpace <= stats.getWidth()) {
			stats.setBgScaleX(freeSpace / stats.getWidth());
			newGame.setBgScaleX(freeSpace / newGame.getWidth());
			stats.calibre();
			newGame.calibre();
		}
		stats.setX((freeSpace - stats.getWidth()) / 2f);
		newGame.setX((freeSpace - newGame.getWidth()) / 2f);
	}

	protected void stats() {
		game.scene.dialog = new StatsDrawer(game.scene);
		game.scene.dialog.show();
	}

	Game<GoodJobNode, GameScene> game;

	float progress;
	TxtBtn stats;

	@Override
	public void onAction() {
		if (enabled) {
			actionChildren();
		}
	}

	int screenWidth;
	int screenHeight;
	Text text;
	int txtY;
	TxtBtn newGame;

	protected void reset() {
		game.reset();
		hide();
	}

	float freeSpace;

	@Override
	public void onShow() {
		super.onShow();
		App.showAds();
	}

	@Override
	public void hide() {
		super.hide();
		App.hideAds();
	}

	@Override
	public void transition(float progress) {
		// Only stores progress; onRenderProc turns it into motion.
		this.progress = progress;
	}

	Text movesText;
	Text chronoText;

	@Override
	public void onRenderProc() {
		// Nothing is drawn until the game and both of its texts exist.
		if (this.game == null)
			return;
		if (game.chronoText() == null)
			return;
		if (game.movesText() == null)
			return;
		String chrono = game.chronoText().getText();
		String moves = game.movesText().getText();
		String str = String.format(Engine.getResString(R.string.time), chrono);
		// The Text objects are rebuilt only when the formatted string changes, so unchanged frames
		// reuse them.
		if (chronoText == null || !str.equals(chronoText.getText())) {
			chronoText = Text.create(str);
			chronoText
					.setStyle(new GoodJobScoreStyle(0xFF52B2F6, 0xFF0069FD));
		}
		str = String.format(Engine.getResString(R.string.moves), moves);
		if (movesText == null || !str.equals(movesText.getText())) {
			movesText = Text.create(str);
			movesText
					.setStyle(new GoodJobScoreStyle(0xFF83FC7E, 0xFF83FC7E));
		}

		// At progress 0 the title is shifted left by half the screen and sits one text height
		// above the top. At progress 1 it is at horizontal centre and txtY.
		int decX = (int) (Engine.getVirtualWidth() * (progress - 1) / 2f);
		int yTxt = (int) (progress * txtY - (1 - progress) * text.getHeight());
		text.drawXY(
				(int) (screenWidth - text.getWidth()) / 2 + decX,
				yTxt);

		// Buttons start half a screen lower at progress 0. Stats sits dy above the bottom, and
		// newGame is stacked dy above stats.
		int decY = (int) (Engine.getVirtualHeight() * (1 - progress) / 2f);
		final int dy = Engine.scalei(5);
		stats.setY(Engine.getVirtualHeight() - dy - stats.getHeight() + decY);

		newGame.setY(Engine.getVirtualHeight() - dy * 2 - stats.getHeight()
				- newGame.getHeight() + decY);

		float y1 = yTxt + text.getHeight();
		float y2 = newGame.getY();
		float my = y2 - y1 - chronoText.getHeight() - movesText.getHeight();
		if (layGoodJob == null)
			layGoodJob = LayerManager.get(K.ELM_GOODJOB);
		y2 = 2 * my / 3 + y1 + chronoText.getHeight();
		y1 += my / 3;
		int boxWidth = (int) freeSpace * 9 / 10;
		// The panel is 90% of the strip wide and padded by 4*dy above the time line and below the
		// moves line.
		layGoodJob.drawXYWH((int) ((freeSpace - boxWidth) / 2f), (int) y1 - dy * 4, boxWidth, (int) (y2 - y1 + movesText.getHeight()) + dy*8);
		
		chronoText.drawXY((int) ((freeSpace - chronoText.getWidth()) / 2f),
				(int) y1);
		movesText.drawXY((int) ((freeSpace - movesText.getWidth()) / 2f),
				(int) y2);
	}
	
	Layer layGoodJob;
}
