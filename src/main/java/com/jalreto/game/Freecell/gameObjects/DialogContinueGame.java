/*
 * A resume prompt that Home shows with a saved State. It slides in from the right as transition
 * progress rises, and progress is passed to the full-screen background draw. Yes hands the state
 * to Game.stateToLoad and starts play. No hides the dialog and removes the saved State. Either way
 * Home's dialog reference is cleared, on the no path through onHide.
 */
package com.jalreto.game.Freecell.gameObjects;

import com.furnace.Engine;
import com.furnace.Layer;
import com.furnace.Text;
import com.furnace.ui.Control;
import com.jalreto.game.Freecell.Home;
import com.jalreto.game.Freecell.Layers;
import com.jalreto.game.Freecell.R;
import com.jalreto.game.Freecell.TxtBtn;
import com.jalreto.game.Freecell.textStyles.StyleTitleDialog;
import com.jalreto.game.cardsLib.Game;
import com.jalreto.game.cardsLib.State;
import com.jalreto.game.lib.EControl;
import com.jalreto.game.lib.transition.TransitionNode;

public class DialogContinueGame extends TransitionNode {
	float progress;
	State state;
	Home home;

	public DialogContinueGame(final State state, final Home home) {
		super("Continue");
		this.state = state;
		this.home = home;
		screenWidth = Engine.getVirtualWidth();
		screenHeight = Engine.getVirtualHeight();
		final TxtBtn yes = new TxtBtn() {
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

		final TxtBtn no = new TxtBtn() {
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

		final Layer bg = Layers.getBg();
		// Buttons are spread across the background's width, centred on screen, two thirds of the
		// way down it; the title sits at one third (txtY).
		EControl.align((screenWidth - bg.getWidth()) / 2, (screenWidth + bg
				.getWidth()) / 2, (screenHeight - bg.getHeight()) / 2
				+ bg.getHeight() * 2 / 3, new Control[] { no, yes });

		txtY = (screenHeight - bg.getHeight()) / 2 + bg.getHeight() / 3;
		text = Text.create(Engine.getResString(R.string.resume));
		text.setStyle(new StyleTitleDialog());
		addChild(yes);
		addChild(no);
	}

	protected void no() {
		hide();
		State.remove();
	}

	@Override
	public void onHide() {
		super.onHide();
		home.removeDialogRef();
	}

	protected void yes() {
		// Yes clears the reference directly rather than hiding. The state is stored before play()
		// runs, so it is already set when play starts.
		home.removeDialogRef();
		Game.stateToLoad = state;
		home.play();
	}

	@Override
	public void transition(final float progress) {
		this.progress = progress;
		// A progress of 0 puts the dialog one screen width to the right, and 1 puts it at x = 0.
		super.setX(screenWidth * (1 - progress));

	}

	@Override
	public void onRender() {
		final Layer bg = Layers.getBg();
		bg.drawXYWHB(0, 0, Engine.getVirtualWidth(), Engine.getVirtualHeight(),
				progress);

		super.onRender();
	}

	int screenWidth;
	int screenHeight;
	int txtY;
	Text text;

	@Override
	public void onRenderProc() {
		text.drawXY((int) ((screenWidth - text.getWidth()) / 2f), txtY);
	}

}
