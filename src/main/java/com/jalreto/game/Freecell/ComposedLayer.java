package com.jalreto.game.Freecell;

import com.furnace.Layer;

/**
 * A frame made of its four borders. Its size is the top border's width by the left border's height.
 */
public class ComposedLayer extends Layer {
	Layer haut, bas, gauche, droite;

	public ComposedLayer(Layer haut, Layer bas, Layer gauche, Layer droite) {
		super();
		this.haut = haut;
		this.bas = bas;
		this.gauche = gauche;
		this.droite = droite;
	}

	@Override
	public int getWidth() {
		return haut.getWidth();
	}

	@Override
	public int getHeight() {
		return gauche.getHeight();
	}

	/** Top and bottom borders across the box, left and right borders between them, alpha b. */
	@Override
	public void drawXYWHB(int x, int y, int w, int h, float b) {
		int hh = haut.getHeight();
		int hb = bas.getHeight();
		haut.drawXYWHB(x, y, w, hh, b);
		bas.drawXYWHB(x, y + h - hb, w, hb, b);
		gauche.drawXYWHB(x, y + hh, gauche.getWidth(), h - hh - hb, b);
		droite.drawXYWHB(x + w - droite.getWidth(), y + hh, droite.getWidth(), h - hh - hb, b);
	}
}
