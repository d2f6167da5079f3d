/*
 * Builds a two-part text style: t1 is a grey stroke and t2 is a gradient between two colours the
 * caller supplies. The typeface and the good-job score size come from Fonts.
 */
package com.jalreto.game.Freecell.textStyles;

import com.furnace.Engine;
import com.jalreto.game.Freecell.Fonts;
import com.jalreto.game.lib.Style.GradiantStyler;
import com.jalreto.game.lib.Style.StrokeStyler;
import com.jalreto.game.lib.Style.TwoRenderTextStyle;

public class GoodJobScoreStyle extends TwoRenderTextStyle<StrokeStyler, GradiantStyler> {

	public GoodJobScoreStyle(int haut, int bas) {
		// Nulls go up first because instance methods such as mkShadow cannot be called inside the
		// super() arguments, so t1 and t2 are set right after.
		super(null, null);
		t1 = mkShadow();
		t2 = mkFront(haut, bas);
		super.setTypeface(Fonts.getTypeFace());
		super.setSize(Fonts.goodJobScoreSize());
	}

	public StrokeStyler mkShadow() {
		StrokeStyler stroke = new StrokeStyler(Engine.scalef(1.5f));
		stroke.setColor(0xFF5D5D5D);
		return stroke;
	}

	public GradiantStyler mkFront(int haut, int bas) {
		// The argument order flips here: bas goes first and haut second, so callers pass haut, bas
		// to the constructor.
		return new GradiantStyler(bas, haut);
	}
}
