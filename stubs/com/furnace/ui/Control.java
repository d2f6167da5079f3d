// Stand-in for the furnace engine's UI control (the real engine cannot be had).
package com.furnace.ui;

import android.graphics.Matrix;
import android.view.MotionEvent;

import com.furnace.Engine;
import com.furnace.interfaces.ISizeable;
import com.furnace.node.Container;

/**
 * A sized node that takes touches. During its own onAction(), when enabled and visible, it
 * receives the frame's queued touches (virtual coordinates mapped through the transform it was
 * last rendered with, into its local coordinates): onTouchDown when the press lands inside
 * 0..width x 0..height, then onTouchMove and onTouchUp for that press, wherever they land.
 */
public class Control extends Container implements ISizeable {
	public float width, height;
	private boolean pressed;

	@Override
	public void onAction() {
		if (!enabled || !visible)
			return;
		if (renderedMatrix != null) {
			Matrix inverse = new Matrix();
			renderedMatrix.invert(inverse);
			float[] p = new float[2];
			for (int[] t : Engine.getFrameTouches()) {
				p[0] = t[1];
				p[1] = t[2];
				inverse.mapPoints(p);
				int lx = (int) p[0], ly = (int) p[1];
				if (t[0] == MotionEvent.ACTION_DOWN) {
					pressed = p[0] >= 0 && p[0] <= width && p[1] >= 0 && p[1] <= height;
					if (pressed)
						onTouchDown(lx, ly);
				} else if (pressed && t[0] == MotionEvent.ACTION_MOVE) {
					onTouchMove(lx, ly);
				} else if (pressed && t[0] == MotionEvent.ACTION_UP) {
					pressed = false;
					onTouchUp(lx, ly);
				}
			}
		}
		onActionProc();
		actionChildren();
	}

	public void onTouchDown(int x, int y) { }
	public void onTouchMove(int x, int y) { }
	public void onTouchUp(int x, int y) { }

	@Override
	public float getWidth() { return width; }
	@Override
	public float getHeight() { return height; }
	@Override
	public void setWidth(float value) { width = value; }
	@Override
	public void setHeight(float value) { height = value; }
}
