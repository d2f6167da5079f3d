package com.jalreto.game.cardsLib;

import com.furnace.Sound;

/**
 * Sounds of the cards, set by the game; a null sound stays silent.
 */
public class CardsSnds {
	public static Sound snd_move;
	public static Sound snd_flip;

	static void move() {
		if (snd_move != null)
			snd_move.play();
	}

	static void flip() {
		if (snd_flip != null)
			snd_flip.play();
	}
}
