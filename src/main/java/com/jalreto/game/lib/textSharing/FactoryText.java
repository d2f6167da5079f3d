package com.jalreto.game.lib.textSharing;

import com.furnace.TextStyle;

/**
 * Makes texts that share one style; they measure and draw with it as it is at that time.
 */
public class FactoryText {
	TextStyle style;

	public FactoryText(TextStyle style) {
		this.style = style;
	}

	public TextContent make(String s) {
		return new TextContent(style, s);
	}

	/** value followed by suffix. */
	public TextContent make(String value, String suffix) {
		return make(value + suffix);
	}

	/** String.format(fmt, arg). */
	public TextContent makeFormat(String fmt, String arg) {
		return make(String.format(fmt, arg));
	}
}
