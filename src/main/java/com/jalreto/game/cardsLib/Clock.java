package com.jalreto.game.cardsLib;

import android.os.SystemClock;

/**
 * Time base of the card animations, in ms; the scenes refresh it at each frame.
 */
public class Clock {
	public static long t = SystemClock.elapsedRealtime();
}
