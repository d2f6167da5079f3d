package com.jalreto.game.lib;

import com.furnace.Layer;

/**
 * A box that a tap toggles; active tells its state. Sized by its off image.
 */
public abstract class CheckBox extends EControl {
	public boolean active;

	public CheckBox() {
		Layer off = getOff();
		setWidth(off.getWidth());
		setHeight(off.getHeight());
	}

	protected abstract Layer getOn();

	protected abstract Layer getOff();

	public void active() {
		active = true;
	}

	@Override
	public void onTouchUp(int x, int y) {
		active = !active;
	}

	@Override
	public void onRenderProc() {
		(active ? getOn() : getOff()).draw();
	}
}
