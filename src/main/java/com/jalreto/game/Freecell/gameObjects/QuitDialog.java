/*
 * A quit prompt from Home with three stacked buttons: yes quits the engine, no hides the dialog,
 * and more games starts MMUSIABeforeExitActivity. It slides up from below as transition progress
 * rises. Ads are shown on show and hidden on hide. Home's dialog reference is cleared both in
 * onHide and after quitting.
 */
package com.jalreto.game.Freecell.gameObjects;

import android.content.Context;
import android.content.Intent;

import com.furnace.Engine;
import com.furnace.Layer;
import com.furnace.Text;
import com.jalreto.game.Freecell.App;
import com.jalreto.game.Freecell.Home;
import com.jalreto.game.Freecell.Layers;
import com.jalreto.game.Freecell.R;
import com.jalreto.game.Freecell.TxtBtn;
import com.jalreto.game.Freecell.textStyles.StyleTitleDialog;
import com.jalreto.game.lib.transition.TransitionNode;
import com.jalreto.mmusia.activities.MMUSIABeforeExitActivity;

public class QuitDialog extends TransitionNode {
	float progress;
	/**
	 * Field initialisers run before the constructor body, so freeSpace and bg are ready there.
	 */
	float freeSpace = Engine.getVirtualWidth()
			- Engine.Screen2BufferX(Engine.dpi(300f));
	Layer bg = Layers.getBg();
	Home home;
	int screenWidth;
	int screenHeight;

	public QuitDialog(final Home home) {
		super("Quit");
		this.home = home;
		screenWidth = Engine.getVirtualWidth();
		screenHeight = Engine.getVirtualHeight();

		yes = new TxtBtn() {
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
				yes();
			}
		};
		yes.setText(Engine.getResString(R.string.yes));

		no = new TxtBtn() {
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
				no();
			}
		};
		no.setText(Engine.getResString(R.string.no));

		moregames = new TxtBtn() {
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
				Context activity = Engine.getActivity();
				Intent i = new Intent(activity, MMUSIABeforeExitActivity.class);
				activity.startActivity(i);
			}
		};
		moregames.setText(Engine.getResString(R.string.more_games));

		text = Text.create(Engine.getResString(R.string.res_quit));
		text.setStyle(new StyleTitleDialog());

		// The background height left after the title and three buttons is split into margins. Half
		// a margin goes above the title and one margin between each item, which leaves half a
		// margin below. Example: bg 600, title 80, buttons 100 each gives margin 55, the title at
		// dy+27.5, yes at dy+162.5, no at dy+317.5 and more games at dy+472.5, ending 27.5 above
		// the bottom.
		float margin = (bg.getHeight() - yes.getHeight() - no.getHeight()
				- text.getHeight() - moregames.getHeight()) / 4;
		float margin0 = margin / 2;
		// dy is the background's top when it is centred vertically.
		int dy = (screenHeight - bg.getHeight()) / 2;
		txtY = (int) (dy + margin0);

		yes.setY(dy + margin0 + margin + text.getHeight());
		no.setY(dy + margin0 + 2 * margin + text.getHeight() + yes
				.getHeight());
		moregames.setY(dy + margin0 + 3 * margin + text.getHeight()
				+ yes.getHeight() + no.getHeight());

		// Only yes's width is checked; when the strip is narrower, all three backgrounds shrink to
		// freeSpace and are recalibrated before they are centred.
		if (freeSpace <= yes.getWidth()) {
			yes.setBgScaleX(freeSpace / yes.getWidth());
			no.setBgScaleX(freeSpace / no.getWidth());
			moregames.setBgScaleX(freeSpace / moregames.getWidth());
			moregames.calibre();
			yes.calibre();
			no.calibre();
		}
		yes.setX((freeSpace - yes.getWidth()) / 2f);
		no.setX((freeSpace - no.getWidth()) / 2f);
		moregames.setX((freeSpace - moregames.getWidth()) / 2f);

		addChild(yes);
		addChild(no);
		addChild(moregames);
	}

	/**
	 * Declining the quit only closes the dialog; the saved State stays for the next start.
	 */
	protected void no() {
		hide();
	}

	@Override
	public void onHide() {
		super.onHide();
		home.removeDialogRef();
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

	TxtBtn no, yes;
	TxtBtn moregames;
	Text text;
	int txtY;

	protected void yes() {
		// The engine quit is requested first, and Home's dialog reference is cleared afterwards.
		Engine.Quit();
		home.removeDialogRef();
	}

	@Override
	public void transition(final float progress) {
		// A progress of 0 puts the dialog a full screen height below, and 1 puts it at y = 0.
		super.setY(screenHeight * (1 - progress));
		this.progress = progress;
	}

	@Override
	public void onRender() {
		bg.drawXYWHB(0, 0, bg.getWidth(), bg.getHeight(), progress);
		super.onRender();
	}

	@Override
	public void onRenderProc() {
		// The title is centred in the free strip at the txtY set in the constructor.
		text.drawXY((int) ((freeSpace - text.getWidth()) / 2f), txtY);
	}
}
