package com.jalreto.game.lib.transition;

import android.os.SystemClock;

import com.furnace.ui.Control;

/**
 * A dialog or panel that animates in and out. It starts hidden (disabled and invisible). show()
 * enables it, makes it visible and runs transition(p) from 0 to 1 over DURATION ms, then onShow();
 * hide() runs it back to 0, then disables and hides it and calls onHide(). inTransition() is true
 * meanwhile. The animation advances in onAction and in onRender, so it moves every frame even when
 * a subclass replaces onAction.
 */
public abstract class TransitionNode extends Control {
	/** Length of a full show or hide, in ms. */
	public static final long DURATION = 300;

	protected String name;
	float progress;
	/** 1 while showing, -1 while hiding, 0 otherwise. */
	int dir;
	long t0;
	float p0;

	public TransitionNode(String name) {
		this.name = name;
		enabled = false;
		visible = false;
	}

	public void show() {
		setEnabled(true);
		setVisible(true);
		start(1);
	}

	public void hide() {
		start(-1);
	}

	private void start(int d) {
		dir = d;
		p0 = progress;
		t0 = SystemClock.uptimeMillis();
		transition(progress);
	}

	/** Moves the animation to the current time; at its end, calls onShow or onHide. */
	private void step() {
		if (dir == 0) {
			return;
		}
		float p = p0 + dir * (SystemClock.uptimeMillis() - t0) / (float) DURATION;
		if (dir > 0 && p >= 1) {
			dir = 0;
			progress = 1;
			transition(1);
			onShow();
		} else if (dir < 0 && p <= 0) {
			dir = 0;
			progress = 0;
			transition(0);
			setEnabled(false);
			setVisible(false);
			onHide();
		} else {
			progress = p;
			transition(p);
		}
	}

	public void onShow() {
	}

	public void onHide() {
	}

	public boolean inTransition() {
		return dir != 0;
	}

	@Override
	public void onAction() {
		step();
		super.onAction();
	}

	@Override
	public void onRender() {
		step();
		super.onRender();
	}

	public abstract void transition(float progress);
}
