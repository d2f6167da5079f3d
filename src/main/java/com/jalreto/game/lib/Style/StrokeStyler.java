/*
 * Draws only the text's outline through the style's paint, with round joins and the stroke width
 * from width. The colour's alpha is scaled by the draw alpha, clamped to 0..1.
 */
package com.jalreto.game.lib.Style;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.furnace.TextStyle;

/**
 * The outline of the text, width wide, in its colour.
 */
public class StrokeStyler extends TextStyle {
	float width;

	public StrokeStyler(float width) {
		this.width = width;
	}

	public void setStroke(float width) {
		this.width = width;
	}

	@Override
	public void draw(Canvas canvas, String text, float x, float y, float alpha) {
		Paint p = paint();
		p.setStyle(Paint.Style.STROKE);
		p.setStrokeWidth(width);
		p.setStrokeJoin(Paint.Join.ROUND);
		p.setAlpha((int) (Color.alpha(color) * Math.max(0f, Math.min(1f, alpha))));
		canvas.drawText(text, x, y, p);
	}
}
