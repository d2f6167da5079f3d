package com.jalreto.game.cardsLib;

import com.furnace.Layer;

/**
 * The card art a game registers with Card.setLayerRes: one face per suit, the back, and the
 * empty slot.
 */
public interface LayerRes {
	Layer getCardBack();

	Layer getCarreau();

	Layer getCoeur();

	Layer getPic();

	Layer getTrefle();

	Layer getCardBlack();

	Layer getCardBottom();
}
