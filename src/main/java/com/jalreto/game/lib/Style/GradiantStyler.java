package com.jalreto.game.lib.Style;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.furnace.TextStyle;

/**
 * The text filled with a vertical gradient: haut at its top, bas at its bottom.
 */
public class GradiantStyler extends TextStyle {
	int bas, haut;

	public GradiantStyler(int bas, int haut) {
		this.bas = bas;
		this.haut = haut;
	}

	@Override
	public void draw(Canvas canvas, String text, float x, float y, float alpha) {
		Paint p = paint();
		p.setShader(new LinearGradient(0, y + p.ascent(), 0, y + p.descent(), haut, bas, Shader.TileMode.CLAMP));
		p.setAlpha((int) (255 * Math.max(0f, Math.min(1f, alpha))));
		canvas.drawText(text, x, y, p);
	}
}
