/*
 * Draws only the wrapped style t, shifted by dx, dy, and never at x, y itself.
 */
package com.jalreto.game.lib.Style;

import android.graphics.Canvas;
import android.graphics.Typeface;

import com.furnace.TextStyle;

/**
 * Draws t moved by dx, dy (a shadow).
 */
public class DecStyle<T extends TextStyle> extends TextStyle {
	public T t;
	float dx, dy;

	public DecStyle(float dx, float dy, T t) {
		this.dx = dx;
		this.dy = dy;
		this.t = t;
	}

	@Override
	public void setTypeface(Typeface tf) {
		// Set on both, because TextContent measures with this wrapper's paint while t does the
		// drawing, so the two must match.
		super.setTypeface(tf);
		t.setTypeface(tf);
	}

	@Override
	public void setSize(float s) {
		super.setSize(s);
		t.setSize(s);
	}

	@Override
	public void draw(Canvas canvas, String text, float x, float y, float alpha) {
		t.draw(canvas, text, x + dx, y + dy, alpha);
	}
}
