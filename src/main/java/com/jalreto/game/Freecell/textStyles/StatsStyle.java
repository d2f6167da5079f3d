/*
 * Nests styles for score text. t1 is a grey Blur wrapped in a DecStyle. t2 is itself a two-part
 * style that pairs a light grey stroke with a near-black gradient. The typeface and the score size
 * come from Fonts.
 */
package com.jalreto.game.Freecell.textStyles;

import com.furnace.Engine;
import com.jalreto.game.Freecell.Fonts;
import com.jalreto.game.lib.Style.Blur;
import com.jalreto.game.lib.Style.DecStyle;
import com.jalreto.game.lib.Style.GradiantStyler;
import com.jalreto.game.lib.Style.StrokeStyler;
import com.jalreto.game.lib.Style.TwoRenderTextStyle;

public class StatsStyle extends
		TwoRenderTextStyle<DecStyle<Blur>, TwoRenderTextStyle<StrokeStyler, GradiantStyler>> {

	public StatsStyle() {
		// The parts are assigned after super() returns, because mkShadow and mkFront are instance
		// methods and cannot run in the super() arguments.
		super(null, null);		
		t1 = mkShadow();		
		t2 = mkFront();	
		super.setTypeface(Fonts.getTypeFace());
		super.setSize(Fonts.scoreSize());
	}	
	
	public DecStyle<Blur> mkShadow()
	{	
		Blur shadow = new Blur(Engine.scalef(2.5f), 0xFF707070);
		// The Blur value and both DecStyle arguments use the same value, Engine.scalef(2.5f).
		return new DecStyle<Blur>(Engine.scalef(2.5f), Engine.scalef(2.5f), shadow);
	}
	
	public TwoRenderTextStyle<StrokeStyler, GradiantStyler> mkFront()
	{	
		StrokeStyler stroke = new StrokeStyler(Engine.scalef(1.5f));
		stroke.setColor(0xFFCBCBCB);		
		GradiantStyler deg = new GradiantStyler(0xFF232323, 0xFF000000);
		return new TwoRenderTextStyle<StrokeStyler, GradiantStyler>(stroke, deg);
	}
}
