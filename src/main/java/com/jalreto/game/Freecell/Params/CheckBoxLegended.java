/*
 * A settings row that draws a decoration, a label and a Box, and reports changes of the box to a
 * callback.
 */
package com.jalreto.game.Freecell.Params;

import com.furnace.Engine;
import com.furnace.Layer;
import com.furnace.Text;
import com.furnace.ui.Control;
import com.jalreto.game.Freecell.textStyles.SettingsStyle;

public class CheckBoxLegended extends Control {
	public Box box;
	Text txt;
	boolean exValue;
	CheckBoxCallBack callback;
	Layer deco;
	
	public CheckBoxLegended(Layer deco, int res, int w, CheckBoxCallBack callback) {
		this.callback = callback;
		txt = Text.createFromRes(res);
		txt.setStyle(new SettingsStyle());
		box = new Box();
		setWidth(w);
		
		box.setX(width - box.getWidth() * 3f);
		setHeight(Math.max(txt.getHeight(), box.getHeight()) + Engine.scalei(10));
		addChild(box);
		this.deco = deco;
	}

	@Override
	public void onActionProc() {
		// Changes are found by polling each frame. Because exValue starts false, a box already
		// active before the first frame also triggers one callback.
		if (exValue != box.active) {
			exValue = box.active;
			callback.onChange(box);
		}
	}
	
	@Override
	public void onRenderProc() {
		deco.draw();
		txt.drawXY(deco.getWidth(), 0);
		
	}
}
