// Stand-in for the furnace engine's sound cache.
package com.furnace;

import android.media.AudioAttributes;
import android.media.SoundPool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class SoundManager {
	private static final HashMap<Integer, Sound> cache = new HashMap<Integer, Sound>();
	private static SoundPool pool;

	/** Entry k of the main pack (Engine.setResources) as a sound, cached per index. */
	public static Sound get(int k) {
		Sound s = cache.get(k);
		if (s == null) {
			if (pool == null)
				pool = new SoundPool.Builder().setMaxStreams(4).setAudioAttributes(new AudioAttributes.Builder()
						.setUsage(AudioAttributes.USAGE_GAME)
						.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()).build();
			File f = new File(Engine.getContext().getCacheDir(), "sound" + k + ".wav");
			try (FileOutputStream out = new FileOutputStream(f)) {
				out.write(Engine.pack(Engine.asset), Engine.offsets[k], Engine.sizes[k]);
			} catch (IOException e) {
				throw new RuntimeException("sound " + k, e);
			}
			s = new Sound(pool, pool.load(f.getPath(), 1));
			cache.put(k, s);
		}
		return s;
	}
}
