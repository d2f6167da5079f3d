package com.jalreto.game.cardsLib;

/**
 * What a tap on a deck does; x, y are in the deck's coordinates. Returns true when a card moved.
 */
public interface AutoMover {
	boolean automoveDouble(DeckLine<?> d, int x, int y);

	boolean automoveSimple(DeckLine<?> d, int x, int y);
}
