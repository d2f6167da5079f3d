// Stand-in for the furnace engine's text style: the Paint a Text measures and draws with.
package com.furnace;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Typeface, size and colour of a text. Subclasses (gradient, stroke, shadow ...) override
 * setTypeface/setSize to pass them on, and draw() to draw themselves.
 */
public class TextStyle {
	protected Typeface typeface = Typeface.DEFAULT;
	protected float size = 20f;
	protected int color = 0xFFFFFFFF;

	public void setTypeface(Typeface t) { typeface = t; }
	public Typeface getTypeface() { return typeface; }
	public void setSize(float s) { size = s; }
	public float getSize() { return size; }
	public void setColor(int c) { color = c; }
	public int getColor() { return color; }

	/** A new anti-aliased Paint with this typeface, size and colour (used to measure). */
	public Paint paint() {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setTypeface(typeface);
		p.setTextSize(size);
		p.setColor(color);
		return p;
	}

	/** Draws text with its baseline at y, alpha 0..1. Default: plain fill in color. */
	public void draw(Canvas canvas, String text, float x, float y, float alpha) {
		Paint p = paint();
		p.setAlpha(Math.round(p.getAlpha() * Math.max(0f, Math.min(1f, alpha))));
		canvas.drawText(text, x, y, p);
	}
}
