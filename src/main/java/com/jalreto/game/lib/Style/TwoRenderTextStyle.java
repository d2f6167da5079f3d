/*
 * Paints two styles on the same text at the same point. Typeface and size also go to this style's
 * own paint, so a TextContent measuring with it matches what t1 and t2 draw.
 */
package com.jalreto.game.lib.Style;

import android.graphics.Canvas;
import android.graphics.Typeface;

import com.furnace.TextStyle;

/**
 * Two styles drawn in turn, t1 under t2. Typeface and size go to both.
 */
public class TwoRenderTextStyle<A extends TextStyle, B extends TextStyle> extends TextStyle {
	public A t1;
	public B t2;

	public TwoRenderTextStyle(A t1, B t2) {
		this.t1 = t1;
		this.t2 = t2;
	}

	@Override
	public void setTypeface(Typeface t) {
		super.setTypeface(t);
		if (t1 != null)
			t1.setTypeface(t);
		if (t2 != null)
			t2.setTypeface(t);
	}

	@Override
	public void setSize(float s) {
		super.setSize(s);
		if (t1 != null)
			t1.setSize(s);
		if (t2 != null)
			t2.setSize(s);
	}

	@Override
	public void draw(Canvas canvas, String text, float x, float y, float alpha) {
		// The order sets the stacking: t2 is painted over t1. Here both must be non-null, unlike
		// in the setters.
		t1.draw(canvas, text, x, y, alpha);
		t2.draw(canvas, text, x, y, alpha);
	}
}
