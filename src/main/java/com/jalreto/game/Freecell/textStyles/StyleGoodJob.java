/*
 * Builds the good-job banner with the same nesting as StatsStyle: a black blurred DecStyle layer,
 * then a stroke-plus-gradient front. The stroke is thicker at 3.0, its colour is 0xFFFFD164, and
 * it uses the good-job size.
 */
package com.jalreto.game.Freecell.textStyles;

import com.furnace.Engine;
import com.jalreto.game.Freecell.Fonts;
import com.jalreto.game.lib.Style.Blur;
import com.jalreto.game.lib.Style.DecStyle;
import com.jalreto.game.lib.Style.GradiantStyler;
import com.jalreto.game.lib.Style.StrokeStyler;
import com.jalreto.game.lib.Style.TwoRenderTextStyle;

public class StyleGoodJob extends TwoRenderTextStyle<DecStyle<Blur>, TwoRenderTextStyle<StrokeStyler, GradiantStyler>> {

	public StyleGoodJob() {
		super(null, null);
		// t1 and t2 are filled only after super(null, null) returns, since the factory methods
		// need this.
		t1 = mkShadow();
		t2 = mkFront();
		super.setTypeface(Fonts.getTypeFace());
		super.setSize(Fonts.goodJobSize());
	}

	public DecStyle<Blur> mkShadow() {
		// The blur uses a scaled 1.5, while both DecStyle arguments use a scaled 2.5.
		Blur shadow = new Blur(Engine.scalef(1.5f), 0xFF000000);
		return new DecStyle<Blur>(Engine.scalef(2.5f), Engine.scalef(2.5f),
				shadow);
	}

	public TwoRenderTextStyle<StrokeStyler, GradiantStyler> mkFront() {
		StrokeStyler stroke = new StrokeStyler(Engine.scalef(3.0f));
		stroke.setColor(0xFFFFD164);
		GradiantStyler deg = new GradiantStyler(0xFF0066FF, 0xFF00A2FF);
		return new TwoRenderTextStyle<StrokeStyler, GradiantStyler>(stroke,
				deg);
	}

}
