package com.jalreto.game.cardsLib;

/**
 * The four suits, in the order of the LayerRes faces.
 */
public enum Famille {
	CARREAU, COEUR, PIC, TREFLE;

	public boolean isRed() {
		return this == CARREAU || this == COEUR;
	}

	public boolean isBlack() {
		return !isRed();
	}
}
