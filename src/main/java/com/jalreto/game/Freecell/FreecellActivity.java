package com.jalreto.game.Freecell;

import android.os.Bundle;

import com.furnace.Engine;
import com.jalreto.game.cardsLib.Card;
import com.jalreto.game.lib.GameActivity;

/**
 * The game's activity: starts the engine, loads art and sounds, builds the game and shows Home.
 */
public class FreecellActivity extends GameActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startEngine(800, 480);
		Engine.setResources("K.pak", K.OFFSETS, K.SIZES, "KMD.pak", KMD.OFFSETS, KMD.SIZES);
		Card.setLayerRes(new Layers());
		Snds.init();
		GameScene game = new GameScene();
		Home home = new Home(game);
		game.home = home;
		Engine.setScene(home);
	}
}
