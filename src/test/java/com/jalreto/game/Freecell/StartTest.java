/*
 * Follows the launch path: the Main splash runs 2.5 s of frames, starts FreecellActivity and
 * finishes. That activity is then built from the same intent, and its first scene must be Home
 * with Play and More games buttons.
 */
package com.jalreto.game.Freecell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.furnace.Engine;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends UiTestBase {
	/** The splash hands over to FreecellActivity, which opens on Home. */
	@Test
	public void splashOpensHome() {
		Main splash = Robolectric.buildActivity(Main.class).setup().get();
		frames(2500);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(FreecellActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		// activity is set here so that string() can read resources.
		activity = Robolectric.buildActivity(FreecellActivity.class, next).setup().get();
		frames(500);
		assertTrue(Engine.getScene() instanceof Home);
		// button() throws an AssertionError when no button has that text, so these lookups are the
		// checks.
		button(Engine.getScene(), string(R.string.play));
		button(Engine.getScene(), string(R.string.more_games));
	}
}
