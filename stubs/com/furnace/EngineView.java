// Stand-in for the furnace engine's view: shows the back buffer stretched and queues touches.
package com.furnace;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

class EngineView extends View {
	private final Bitmap buffer;
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final Rect dst = new Rect();

	EngineView(Context context, Bitmap buffer) {
		super(context);
		this.buffer = buffer;
	}

	@Override
	protected void onDraw(Canvas c) {
		dst.set(0, 0, getWidth(), getHeight());
		c.drawBitmap(buffer, null, dst, paint);
	}

	/** DOWN, MOVE and UP of the first pointer, queued in virtual coordinates. */
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		int action = e.getActionMasked();
		if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP)
			return true;
		int w = getWidth() > 0 ? getWidth() : buffer.getWidth();
		int h = getHeight() > 0 ? getHeight() : buffer.getHeight();
		Engine.queueTouch(action, (int) (e.getX() * buffer.getWidth() / w), (int) (e.getY() * buffer.getHeight() / h));
		return true;
	}
}
