package com.jalreto.game.lib.transition;

import com.furnace.Scene;

/**
 * A scene that Engine.setScene brings in with transition(p) from 0 to 1.
 */
public abstract class TransitionScene extends Scene {
	@Override
	public abstract void transition(float progress);
}
