/*
 * A button with centred text whose font shrinks until the text fits the button's width.
 */
package com.jalreto.game.Freecell;

import com.furnace.Engine;
import com.furnace.Layer;
import com.furnace.Text;
import com.jalreto.game.lib.Button2bg;

public class TxtBtn extends Button2bg {
	Text txt;
	BtnStyle btnstyle;

	public TxtBtn(int res) {
		super();
		txt = Text.createFromRes(res);
		btnstyle = new BtnStyle();
		txt.setStyle(btnstyle);
		calibre();

	}

	public TxtBtn() {
		super();
		txt = Text.create();
		btnstyle = new BtnStyle();
		txt.setStyle(btnstyle);
	}

	/**
	 * Drops the font one step at a time until the text is at most 9/11 of the button's width or
	 * the size reaches 10. For example, a 200-wide button with text 180 wide gives 220, too wide,
	 * so the font shrinks. The font never grows back, so a shorter text set later keeps the
	 * smaller size.
	 */
	public void calibre() {
		String text = txt.getText();
		while (txt.getWidth() * 11f / 9f > getWidth() && btnstyle.getSize() > 10) {
			btnstyle.setSize(btnstyle.getSize() - 1);
			txt = Text.create(text);
			txt.setStyle(btnstyle);
		}
	}

	public void setText(String str) {
		txt.setText(str);
		calibre();
	}

	@Override
	protected Layer getBgBtnOn() {
		return Layers.getBtnOn();
	}

	@Override
	protected Layer getBgBtnOff() {
		return Layers.getBtnOff();
	}

	public Text getTextObject() {
		return txt;
	}

	@Override
	public void renderChildren() {
		super.renderChildren();
		txt.drawXY((int) (super.getWidth() - txt.getWidth()) / 2, (int) (super.getHeight() - txt.getHeight()) / 2);
	}

	public void setBtn1() {
		setBgMarginTop(Engine.scalef(-4f));
	}

	public void setBtnPlay() {
		setBgMarginTop(Engine.scalef(-6f));
	}
}
