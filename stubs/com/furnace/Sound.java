// Stand-in for the furnace engine's sound: one sample loaded into a SoundPool.
package com.furnace;

import android.media.SoundPool;

public class Sound {
	private final SoundPool pool;
	private final int id;

	Sound(SoundPool pool, int id) {
		this.pool = pool;
		this.id = id;
	}

	/** Plays once, only while Engine.isSFXEnabled(). */
	public void play() {
		if (Engine.isSFXEnabled())
			pool.play(id, 1f, 1f, 1, 0, 1f);
	}
}
