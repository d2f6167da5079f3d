/*
 * Builds the dialog title style. t1 is a black blurred DecStyle layer. t2 pairs a 1.5 stroke in
 * 0xFFFFD164 with a gradient from 0xFFE5452B to 0xFFEE5532. It uses the shared typeface at the
 * title size.
 */
package com.jalreto.game.Freecell.textStyles;

import com.furnace.Engine;
import com.jalreto.game.Freecell.Fonts;
import com.jalreto.game.lib.Style.Blur;
import com.jalreto.game.lib.Style.DecStyle;
import com.jalreto.game.lib.Style.GradiantStyler;
import com.jalreto.game.lib.Style.StrokeStyler;
import com.jalreto.game.lib.Style.TwoRenderTextStyle;

public class StyleTitleDialog extends
		TwoRenderTextStyle<DecStyle<Blur>, TwoRenderTextStyle<StrokeStyler, GradiantStyler>> {

	public StyleTitleDialog() {
		// The parts are set after super() returns, since the mk methods are instance methods.
		super(null, null);
		t1 = mkShadow();
		t2 = mkFront();
		super.setTypeface(Fonts.getTypeFace());
		super.setSize(Fonts.titleSize());
	}

	public DecStyle<Blur> mkShadow() {
		// The blur and DecStyle values match StyleGoodJob, so only the stroke width and gradient
		// colours tell the two apart.
		Blur shadow = new Blur(Engine.scalef(1.5f),  0xFF000000);
		return new DecStyle<Blur>(Engine.scalef(2.5f), Engine.scalef(2.5f),
				shadow);
	}

	public TwoRenderTextStyle<StrokeStyler, GradiantStyler> mkFront() {
		StrokeStyler stroke = new StrokeStyler(Engine.scalef(1.5f));
		stroke.setColor(0xFFFFD164);
		GradiantStyler deg = new GradiantStyler(0xFFE5452B, 0xFFEE5532);
		return new TwoRenderTextStyle<StrokeStyler, GradiantStyler>(stroke,
				deg);
	}

}
