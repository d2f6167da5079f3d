package com.jalreto.game.lib;

/**
 * Looks up resource constants by name.
 */
public class LayersUtils {
	/** The value of the static constant called name in c (e.g. K.BTN_BG01). */
	public static int res(Class<?> c, String name) {
		try {
			return c.getField(name).getInt(null);
		} catch (Exception e) {
			throw new IllegalArgumentException(c.getName() + "." + name, e);
		}
	}
}
