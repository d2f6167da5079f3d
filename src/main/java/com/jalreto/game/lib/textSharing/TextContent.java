package com.jalreto.game.lib.textSharing;

import com.furnace.Engine;
import com.furnace.TextStyle;

/**
 * A string drawn with a shared style. drawXY puts the top of the text at y.
 */
public class TextContent {
	TextStyle style;
	String text;

	TextContent(TextStyle style, String text) {
		this.style = style;
		this.text = text;
	}

	public float getWidth() {
		return style.paint().measureText(text);
	}

	public float getHeight() {
		return style.paint().descent() - style.paint().ascent();
	}

	public void drawXY(int x, int y) {
		drawXYB(x, y, 1f);
	}

	public void drawXYB(int x, int y, float alpha) {
		style.draw(Engine.getCanvas(), text, x, y - style.paint().ascent(), alpha);
	}
}
