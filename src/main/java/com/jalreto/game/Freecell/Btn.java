package com.jalreto.game.Freecell;

import com.furnace.Layer;
import com.jalreto.game.lib.Button2bg;

/**
 * A button with one image, lay(), whose tap calls onClick().
 */
public abstract class Btn extends Button2bg {

	protected abstract Layer lay();

	abstract void onClick();

	@Override
	protected Layer getBgBtnOn() {
		return lay();
	}

	@Override
	protected Layer getBgBtnOff() {
		return lay();
	}

	@Override
	public void onTouchUp(int x, int y) {
		super.onTouchUp(x, y);
		onClick();
	}
}
