/*
 * A dialog opened by the toolbar's retry button with two choices: "reset", which calls
 * game.retry(), and "new game", which calls game.reset(); each then hides the dialog. It slides in
 * from the right as progress rises and draws the background with that progress. Ads are shown on
 * show and hidden on hide, and onHide clears the scene's dialog reference.
 */
package com.jalreto.game.Freecell.gameObjects;

import com.furnace.Engine;
import com.furnace.Layer;
import com.furnace.Text;
import com.jalreto.game.Freecell.App;
import com.jalreto.game.Freecell.GameScene;
import com.jalreto.game.Freecell.Layers;
import com.jalreto.game.Freecell.R;
import com.jalreto.game.Freecell.TxtBtn;
import com.jalreto.game.lib.EControl;
import com.jalreto.game.lib.transition.TransitionNode;

public class DialogResetNewGame extends TransitionNode {

	Layer bg;
	GameScene scene;
	Text t;

	public DialogResetNewGame(GameScene scene) {
		super("reset");
		this.scene = scene;
		bg = Layers.getBg();
		// Buttons are centred in a left strip, the virtual width minus 300 dp in buffer units.
		// Example: width 1280 minus 480 gives 800.
		freeSpace = Engine.getVirtualWidth()
				- Engine.Screen2BufferX(Engine.dpi(300f));
		reset = new TxtBtn() {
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
		reset.setText(Engine.getResString(R.string.reset));

		new_game = new TxtBtn() {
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
				new_game();
			}
		};
		new_game.setText(Engine.getResString(R.string.new_game));
		EControl.valign(0.5f, 0, Engine.getVirtualHeight(), reset, new_game);
		// The check uses only new_game's width. If the strip is too narrow, both backgrounds
		// shrink by freeSpace/width, so a strip of 200 and a button of 250 give a scale of 0.8,
		// and calibre() is called before the buttons are centred.
		if (freeSpace <= new_game.getWidth()) {
			new_game.setBgScaleX(freeSpace / new_game.getWidth());
			reset.setBgScaleX(freeSpace / reset.getWidth());
			new_game.calibre();
			reset.calibre();
		}
		new_game.setX((freeSpace - new_game.getWidth()) / 2f);
		reset.setX((freeSpace - reset.getWidth()) / 2f);
		addChild(new_game);
		addChild(reset);
	}

	protected void new_game() {
		scene.game.reset();
		hide();
	}

	protected void reset() {
		scene.game.retry();
		hide();
	}

	float freeSpace;
	TxtBtn reset, new_game;

	@Override
	public void onHide() {
		super.onHide();
		scene.removeDialogRef();
	}

	@Override
	public void hide() {
		super.hide();
		App.hideAds();
	}

	@Override
	public void onShow() {
		super.onShow();
		App.showAds();
	}

	float progress;

	@Override
	public void transition(float progress) {
		this.progress = progress;
		int screenWidth = Engine.getVirtualWidth();
		// A progress of 0 puts the dialog one screen width right, and 1 puts it at 0.
		setX(screenWidth * (1 - progress));
	}

	@Override
	public void onRenderProc() {

	}

	@Override
	public void onRender() {
		// The background is drawn at its own size from the origin, not stretched to the screen.
		bg.drawXYWHB(0, 0, bg.getWidth(), bg.getHeight(), progress);
		super.onRender();
	}
}
