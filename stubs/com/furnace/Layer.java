// Stand-in for the furnace engine's image layer: a bitmap drawn on the engine's canvas.
package com.furnace;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Draws on Engine.getCanvas() in the current transform. B = alpha 0..1, A = angle in degrees
 * (drawn centred at x, y), WH = stretched to w x h; the others draw at x, y (top left).
 */
public class Layer {
	private static final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private static final RectF rect = new RectF();

	protected Bitmap bitmap;
	protected int k;

	/** For subclasses that draw something else (ComposedLayer). */
	protected Layer() { }
	public Layer(int k, Bitmap bitmap) { this.k = k; this.bitmap = bitmap; }

	public int getWidth() { return bitmap.getWidth(); }
	public int getHeight() { return bitmap.getHeight(); }
	public int getK() { return k; }

	private static Paint paint(float b) {
		paint.setAlpha(Math.round(255 * Math.max(0f, Math.min(1f, b))));
		return paint;
	}

	public void draw() { drawXY(0, 0); }
	public void drawXY(int x, int y) { drawXYB(x, y, 1f); }
	public void drawXYB(int x, int y, float b) { Engine.getCanvas().drawBitmap(bitmap, x, y, paint(b)); }

	public void drawXYA(int x, int y, float a) {
		Canvas c = Engine.getCanvas();
		c.save();
		c.rotate(a, x, y);
		c.drawBitmap(bitmap, x - bitmap.getWidth() / 2f, y - bitmap.getHeight() / 2f, paint(1f));
		c.restore();
	}

	public void drawXYWH(int x, int y, int w, int h) { drawXYWHB(x, y, w, h, 1f); }

	public void drawXYWHB(int x, int y, int w, int h, float b) {
		rect.set(x, y, x + w, y + h);
		Engine.getCanvas().drawBitmap(bitmap, null, rect, paint(b));
	}

	/** Recycles the bitmap. */
	public void free() { bitmap.recycle(); }
}
