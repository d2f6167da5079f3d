/*
 * Sets up a gradient text style from 0xFF4A4A4A to black, using the shared typeface and the
 * settings legend size.
 */
package com.jalreto.game.Freecell.textStyles;

import com.jalreto.game.Freecell.Fonts;
import com.jalreto.game.lib.Style.GradiantStyler;

public class SettingsStyle extends GradiantStyler {

	public SettingsStyle() {
		super(0xFF4A4A4A, 0xFF000000);
		super.setTypeface(Fonts.getTypeFace());
		super.setSize(Fonts.settingsLegendSize());
	}

}
