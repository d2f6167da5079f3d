package com.jalreto.game.lib;

import android.graphics.Typeface;

import com.furnace.Engine;
import com.furnace.Layer;
import com.furnace.Text;
import com.furnace.TextStyle;

/**
 * A button with two backgrounds: the on layer while pressed, the off layer otherwise, and the
 * disabled layer (when one is set) while disabled. It is sized by its off background. onTouchUp is
 * the click: subclasses override it and call super.
 */
public abstract class Button2bg extends EControl {
	protected boolean pressed;
	protected Layer disabledLayer;
	protected float bgScaleX = 1f;
	protected float bgMarginTop;
	protected Text label;

	public Button2bg() {
		resize();
	}

	protected abstract Layer getBgBtnOn();

	protected abstract Layer getBgBtnOff();

	/** Width and height of the off background, the width stretched by bgScaleX. */
	protected void resize() {
		Layer off = getBgBtnOff();
		setWidth(off.getWidth() * bgScaleX);
		setHeight(off.getHeight());
	}

	public void setDisabledLayer(Layer l) {
		disabledLayer = l;
	}

	/** Stretches the background, and so the width, horizontally by s (of its own width). */
	public void setBgScaleX(float s) {
		bgScaleX = s;
		resize();
	}

	/** Moves the background down by m (up when negative), inside the button. */
	public void setBgMarginTop(float m) {
		bgMarginTop = m;
	}

	/** A small text drawn on the button, centred across it, near its bottom. */
	public void addLabel(String s) {
		TextStyle style = new TextStyle();
		style.setTypeface(Typeface.DEFAULT_BOLD);
		style.setSize(Engine.scalef(14));
		label = Text.create(s);
		label.setStyle(style);
	}

	@Override
	public void onTouchDown(int x, int y) {
		pressed = true;
	}

	@Override
	public void onTouchUp(int x, int y) {
		pressed = false;
	}

	@Override
	public void onRenderProc() {
		Layer l;
		if (!isEnabled() && disabledLayer != null) {
			l = disabledLayer;
		} else {
			l = pressed ? getBgBtnOn() : getBgBtnOff();
		}
		l.drawXYWH(0, (int) bgMarginTop, (int) (l.getWidth() * bgScaleX), l.getHeight());
		if (label != null) {
			label.drawXY((int) ((width - label.getWidth()) / 2), (int) (height - label.getHeight() - Engine.scalef(2)));
		}
	}
}
