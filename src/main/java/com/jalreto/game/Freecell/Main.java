/*
 * Configures the SplashActivity base with FreecellActivity, an image name and two integers.
 */
package com.jalreto.game.Freecell;

import com.furnace.SplashActivity;

public class Main extends SplashActivity {
	public Main() {
		super(FreecellActivity.class, "magmamobilegames.png", 400, 2000);
	}
}
