/*
 * Pause overlay for a GameScene with three buttons: resume calls scene.resume, quit hides ads and
 * calls scene.quit, and the third starts MMUSIAMoreGamesActivity. The constructor sizes the
 * buttons and centers them horizontally, while onRenderProc recomputes their vertical positions
 * each frame from the transition value f. Ads are shown when the node shows and hidden when it
 * hides. Once hidden, the node tells the scene through endResume.
 */
package com.jalreto.game.Freecell;

import android.content.Context;
import android.content.Intent;

import com.furnace.Engine;
import com.furnace.Layer;
import com.jalreto.game.lib.transition.TransitionNode;
import com.jalreto.mmusia.activities.MMUSIAMoreGamesActivity;

public class PauseInGame extends TransitionNode {

	TxtBtn resume;
	TxtBtn quit;
	TxtBtn moregames;
	/**
	 * Transition progress stored by transition(); rendering passes it to the background draw and
	 * uses it to slide the buttons, and at 1 they rest in place.
	 */
	float f;
	Layer bg = Layers.getBg();
	GameScene scene;
	/**
	 * Width left after reserving 300 dp converted to buffer units; the buttons are centered within
	 * it.
	 */
	float freeSpace = Engine.getVirtualWidth()
			- Engine.Screen2BufferX(Engine.dpi(300));

	public PauseInGame(GameScene scene) {
		super("Pause");

		this.scene = scene;

		resume = new TxtBtn() {
			@Override
			public void onTouchUp(int x, int y) {
				super.onTouchUp(x, y);
				PauseInGame.this.scene.resume();
			}

			@Override
			protected Layer getBgBtnOn() {
				return Layers.getBtnSmallOn();
			}

			@Override
			protected Layer getBgBtnOff() {
				return Layers.getBtnSmallOff();
			}

		};

		resume.setText(Engine.getResString(R.string.resume));
		addChild(resume);

		quit = new TxtBtn() {
			@Override
			public void onTouchUp(int x, int y) {
				super.onTouchUp(x, y);
				App.hideAds();
				PauseInGame.this.scene.quit();
			}

			@Override
			protected Layer getBgBtnOn() {
				return Layers.getBtnSmallOn();
			}

			@Override
			protected Layer getBgBtnOff() {
				return Layers.getBtnSmallOff();
			}
		};
		quit.setText(Engine.getResString(R.string.res_quit));

		addChild(quit);

		moregames = new TxtBtn() {
			@Override
			public void onTouchUp(int x, int y) {
				super.onTouchUp(x, y);
				Context c = Engine.getActivity();

				Intent intent = new Intent(c, MMUSIAMoreGamesActivity.class);
				c.startActivity(intent);
			}

			@Override
			protected Layer getBgBtnOn() {
				return Layers.getBtnSmallOn();
			}

			@Override
			protected Layer getBgBtnOff() {
				return Layers.getBtnSmallOff();
			}
		};
		moregames.setText(Engine.getResString(R.string.more_games));

		addChild(moregames);

		// A button at least as wide as the free space gets its background scaled horizontally by
		// freeSpace over its width, and calibre is then called on each button.
		if (freeSpace <= resume.getWidth()) {
			resume.setBgScaleX(freeSpace / resume.getWidth());
			quit.setBgScaleX(freeSpace / quit.getWidth());
			moregames.setBgScaleX(freeSpace / moregames.getWidth());
			moregames.calibre();
			quit.calibre();
			resume.calibre();
		}

		resume.setX((freeSpace - resume.getWidth()) / 2);
		quit.setX((freeSpace - quit.getWidth()) / 2);
		moregames.setX((freeSpace - moregames.getWidth()) / 2);

	}

	@Override
	public void onShow() {
		super.onShow();
		App.showAds();
	}

	@Override
	public void hide() {
		super.hide();
		// Ads stay up while the good-job node is enabled.
		if (scene.game.goodJobNode == null || !scene.game.goodJobNode.isEnabled()) {
			App.hideAds();
		}
	}

	@Override
	public void onHide() {
		super.onHide();
		scene.endResume();
	}

	@Override
	public void transition(float f) {
		this.f = f;
	}

	@Override
	public void onRenderProc() {
		bg.drawXYWHB(0, 0, bg.getWidth(), bg.getHeight(), f);

		int y0 = Engine.getVirtualHeight() / 10;

		// Splits the height left after the top offset and three buttons into four equal gaps; with
		// height 800 and buttons 100, y0 is 80 and margin is 105, giving y values 185, 390 and
		// 595.
		int margin = (int) (Engine.getVirtualHeight() - resume.getHeight() * 3.0F - y0);
		margin /= 4;
		// At f 0 the buttons sit one screen height above their places, and at f 1 the offset is 0.
		int decY = (int) (Engine.getVirtualHeight() * (f - 1));
		resume.setY(y0 + margin + decY);
		quit.setY(y0 + resume.getHeight() + margin * 2 + decY);
		moregames.setY(y0 + resume.getHeight() * 2.0F + margin * 3 + decY);
	}

}
