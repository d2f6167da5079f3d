/*
 * Binds the card move and flip sound effects into CardsSnds' shared fields, which has to happen
 * before the card code plays them.
 */
package com.jalreto.game.Freecell;

import com.furnace.SoundManager;
import com.jalreto.game.cardsLib.CardsSnds;

public class Snds {
	public static void init() {
		CardsSnds.snd_move	= SoundManager.get(K.SFX_CARDMOVE);
		CardsSnds.snd_flip	= SoundManager.get(K.SFX_RETURN);
	}
}
