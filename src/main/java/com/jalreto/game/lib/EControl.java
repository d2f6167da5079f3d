package com.jalreto.game.lib;

import com.furnace.ui.Control;

/**
 * A control with layout helpers that place a group of controls.
 */
public class EControl extends Control {

	/**
	 * Spreads the controls vertically between y0 and y1 (sets their Y), in order. The gaps between
	 * them are equal and each of the two outer gaps is a times that gap: gap = free / (n - 1 + 2a).
	 */
	public static void valign(float a, float y0, float y1, Control... controls) {
		float free = y1 - y0;
		for (Control c : controls) {
			free -= c.getHeight();
		}
		float gap = free / (controls.length - 1 + 2 * a);
		float y = y0 + a * gap;
		for (Control c : controls) {
			c.setY(y);
			y += c.getHeight() + gap;
		}
	}

	/**
	 * Spreads the controls across x0..x1 with equal gaps, the two outer ones included, each centred
	 * vertically on y.
	 */
	public static void align(float x0, float x1, float y, Control[] controls) {
		float free = x1 - x0;
		for (Control c : controls) {
			free -= c.getWidth();
		}
		float gap = free / (controls.length + 1);
		float x = x0 + gap;
		for (Control c : controls) {
			c.setX(x);
			c.setY(y - c.getHeight() / 2f);
			x += c.getWidth() + gap;
		}
	}
}
