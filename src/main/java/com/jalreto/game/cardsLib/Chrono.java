package com.jalreto.game.cardsLib;

import android.os.SystemClock;

/**
 * Game time: runs from reset() on, stops on pause() and goes on from there on start().
 */
public class Chrono {
	long start;
	long elapsed;
	boolean paused;

	public Chrono() {
		reset();
	}

	static long now() {
		return SystemClock.elapsedRealtime();
	}

	/**
	 * Elapsed ms.
	 */
	public long time() {
		return paused ? elapsed : now() - start;
	}

	public void pause() {
		if (!paused) {
			elapsed = now() - start;
			paused = true;
		}
	}

	/**
	 * Goes on after a pause.
	 */
	public void start() {
		if (paused) {
			start = now() - elapsed;
			paused = false;
		}
	}

	/**
	 * Sets the elapsed time, running or paused as it was.
	 */
	public void set(long ms) {
		elapsed = ms;
		start = now() - ms;
	}

	/**
	 * Back to 0, running.
	 */
	public void reset() {
		set(0);
		paused = false;
	}

	/**
	 * "m:ss", e.g. 75000 gives "1:15".
	 */
	public static String format(long ms) {
		long s = ms / 1000;
		long sec = s % 60;
		return (s / 60) + ":" + (sec < 10 ? "0" : "") + sec;
	}
}
