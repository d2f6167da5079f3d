package com.jalreto.game.lib;

import android.graphics.Canvas;

import com.furnace.Engine;
import com.furnace.ui.Control;

/**
 * A vertical list of controls in a box of w x h at x, y: the items are laid out one under the
 * other from its top, drawn clipped to the box, and a drag on the list scrolls them.
 */
public class List<T extends Control> extends EControl {
	public T[] lst;
	/** The top y given to the constructor. */
	public float y0;
	float scroll, lastY;

	public List(T[] items, float x, float y, float w, float h) {
		lst = items;
		this.x = x;
		this.y = y;
		y0 = y;
		setWidth(w);
		setHeight(h);
		for (T c : items) {
			addChild(c);
		}
		layout();
	}

	float maxScroll() {
		float h = 0;
		for (T c : lst) {
			h += c.getHeight();
		}
		return Math.max(0, h - height);
	}

	/** How far the list is scrolled, 0..1 (0 when there is nothing to scroll). */
	public float percent() {
		float m = maxScroll();
		return m <= 0 ? 0 : scroll / m;
	}

	/** Keeps the scroll in bounds and sets each item's y. */
	void layout() {
		scroll = Math.max(0, Math.min(scroll, maxScroll()));
		float yy = -scroll;
		for (T c : lst) {
			c.setY(yy);
			yy += c.getHeight();
		}
	}

	@Override
	public void onTouchDown(int x, int y) {
		lastY = y;
	}

	@Override
	public void onTouchMove(int x, int y) {
		scroll -= y - lastY;
		lastY = y;
		layout();
	}

	@Override
	public void renderChildren() {
		layout();
		Canvas c = Engine.getCanvas();
		c.save();
		c.clipRect(0, 0, width, height);
		super.renderChildren();
		c.restore();
	}
}
