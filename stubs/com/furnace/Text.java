// Stand-in for the furnace engine's text: a string measured and drawn with a TextStyle.
package com.furnace;

import android.graphics.Paint;

/**
 * getWidth = the style's paint.measureText, getHeight = descent - ascent; drawXY(x, y) draws with
 * the top of the text at y (baseline y - ascent) on Engine.getCanvas().
 */
public class Text {
	private String text;
	private TextStyle style = new TextStyle();

	private Text(String s) { text = s; }

	public static Text create() { return new Text(""); }
	public static Text create(String s) { return new Text(s); }
	public static Text createFromRes(int res) { return new Text(Engine.getResString(res)); }
	public void setStyle(TextStyle style) { this.style = style; }
	public TextStyle getStyle() { return style; }
	public String getText() { return text; }
	public void setText(String s) { text = s; }
	public float getWidth() { return style.paint().measureText(text); }

	public float getHeight() {
		Paint p = style.paint();
		return p.descent() - p.ascent();
	}

	public void drawXY(int x, int y) { drawXYB(x, y, 1f); }

	public void drawXYB(int x, int y, float alpha) {
		style.draw(Engine.getCanvas(), text, x, y - style.paint().ascent(), alpha);
	}
}
