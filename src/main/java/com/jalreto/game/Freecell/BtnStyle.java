/*
 * Builds the button text style from two renders, a dark stroke outline and a light gradient fill,
 * set to the shared typeface and button text size.
 */
package com.jalreto.game.Freecell;

import com.furnace.Engine;
import com.jalreto.game.lib.Style.GradiantStyler;
import com.jalreto.game.lib.Style.StrokeStyler;
import com.jalreto.game.lib.Style.TwoRenderTextStyle;

/**
 * Text of the buttons: light gradient letters with a dark outline.
 */
public class BtnStyle extends TwoRenderTextStyle<StrokeStyler, GradiantStyler> {

	public BtnStyle() {
		// Both stylers are filled in right below, since they are made after this call.
		super(null, null);
		StrokeStyler stroke = new StrokeStyler(Engine.scalef(3f));
		stroke.setColor(0xFF2B2B2B);
		t1 = stroke;
		t2 = new GradiantStyler(0xFFFFE39A, 0xFFFFFFFF);
		super.setTypeface(Fonts.getTypeFace());
		super.setSize(Fonts.btnSize());
	}
}
