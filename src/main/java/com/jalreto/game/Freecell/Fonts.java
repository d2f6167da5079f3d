package com.jalreto.game.Freecell;

import android.graphics.Typeface;

import com.furnace.Engine;

/**
 * The typeface (no font file ships: the system bold) and the text sizes of the styles.
 */
public class Fonts {
	public static Typeface getTypeFace() {
		return Typeface.DEFAULT_BOLD;
	}

	/** Dialog titles. */
	public static float titleSize() {
		return Engine.scalef(40);
	}

	/** Button texts, lowered by TxtBtn.calibre when they do not fit. */
	public static float btnSize() {
		return Engine.scalef(26);
	}

	public static float settingsLegendSize() {
		return Engine.scalef(24);
	}

	/** Statistics. */
	public static float scoreSize() {
		return Engine.scalef(24);
	}

	public static float goodJobSize() {
		return Engine.scalef(44);
	}

	/** Time and moves on the Good job panel. */
	public static float goodJobScoreSize() {
		return Engine.scalef(30);
	}

	/** Message on the game table. */
	public static float sizeMsg() {
		return Engine.scalef(28);
	}
}
