/*
 * A settings row with a decoration and a label and no input; its width is the label's alone, and
 * its height adds ten scaled units of spacing.
 */
package com.jalreto.game.Freecell.Params;

import com.furnace.Engine;
import com.furnace.Layer;
import com.furnace.Text;
import com.furnace.ui.Control;
import com.jalreto.game.Freecell.textStyles.SettingsStyle;

public class ControlText extends Control {
	Text text;
	Layer deco;
	
	public ControlText(Layer deco, int res) {
		text = Text.createFromRes(res);
		text.setStyle(new SettingsStyle());
		setWidth(text.getWidth());
		setHeight(text.getHeight() + Engine.scalei(10));
		this.deco = deco;
	}
	
	@Override
	public void onRenderProc() {
		deco.draw();
		text.drawXY(deco.getWidth(), 0);
		
	}
}
