/*
 * t(1 - t) peaks at 0.25 at t = 0.5; lerpAnimGoodJob scales it so t = 0.9 gives 1.15 and t = 1
 * gives exactly 1.
 */
package com.jalreto.game.Freecell;

public class lerps {
	public static float lerp0(float t) {
		return ((1 - t) * t);
	}

	public static float lerpAnimGoodJob(float t) {
		return t + lerp0(t) / lerp0(0.9f) * 0.25f;
	}
}
