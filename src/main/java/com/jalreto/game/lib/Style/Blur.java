/*
 * Draws the text in one pass through the style's paint, with a normal blur mask of the set radius.
 */
package com.jalreto.game.lib.Style;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.furnace.TextStyle;

/**
 * The text filled in one colour and blurred by radius.
 */
public class Blur extends TextStyle {
	float radius;

	public Blur(float radius, int color) {
		this.radius = radius;
		setColor(color);
	}

	public void blur(float radius) {
		this.radius = radius;
	}

	@Override
	public void draw(Canvas canvas, String text, float x, float y, float alpha) {
		Paint p = paint();
		// A radius of zero or less sets no mask, since BlurMaskFilter needs a radius above zero.
		if (radius > 0)
			p.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL));
		// The draw alpha is clamped to 0..1 and scales the colour's own alpha: colour alpha 200 at
		// alpha 0.5 gives 100.
		p.setAlpha((int) (Color.alpha(color) * Math.max(0f, Math.min(1f, alpha))));
		canvas.drawText(text, x, y, p);
	}
}
