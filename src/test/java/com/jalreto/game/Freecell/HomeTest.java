/*
 * Robolectric tests of the Home scene. Each starts the app, taps controls found by their text or
 * type, then checks the next intent started, the latest toast or the saved game. The Back test
 * walks from a game with one move to Home, then through the quit dialog's three answers, and
 * checks that the save survives No.
 */
package com.jalreto.game.Freecell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.furnace.Engine;
import com.jalreto.game.Freecell.gameObjects.QuitDialog;
import com.jalreto.game.cardsLib.Card;
import com.jalreto.game.cardsLib.Deck;
import com.jalreto.game.cardsLib.State;
import com.jalreto.game.lib.Button2bg;
import com.jalreto.mmusia.activities.MMUSIABeforeExitActivity;
import com.jalreto.mmusia.activities.MMUSIAMoreGamesActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends UiTestBase {
	/** Home's icon column: facebook, share, settings, score, apps. */
	static Btn icon(int i) {
		// The index follows the order in which find lists the scene's Btn controls, so each icon
		// number holds only while that order does.
		return find(Engine.getScene(), Btn.class).get(i);
	}

	Intent started() {
		// Each call takes the next started intent off the shadow's queue, so a second call sees
		// the next activity started.
		return shadowOf(activity).getNextStartedActivity();
	}

	String startedClass() {
		return started().getComponent().getClassName();
	}

	/** Back on Home asks; More games, No (keeps the saved game), Yes (closes). */
	@Test
	public void backOnHomeAsksToQuit() {
		start();
		tap(button(Engine.getScene(), string(R.string.play)));
		GameScene g = (GameScene) Engine.getScene();
		Card c = ((Deck<?>[]) field(g.game, "bottomDecks"))[0].lastCard();
		// Taps the centre of the first bottom column's top card; that move must write a save.
		tap(c.x() + c.w() / 2, c.y() + c.h() / 2);
		assertNotNull(State.load());
		back();
		tap(button(g.dialog, string(R.string.res_quit)));
		Home home = (Home) Engine.getScene();
		// Back on Home, unlike in a game, opens the QuitDialog held in Home's dialog field.
		back();
		QuitDialog q = (QuitDialog) field(home, "dialog");
		tap(button(q, string(R.string.more_games)));
		assertEquals(MMUSIABeforeExitActivity.class.getName(), startedClass());
		tap(button(q, string(R.string.no)));
		assertNull(field(home, "dialog"));
		assertNotNull(State.load());
		// No must neither finish the activity nor drop the save; only Yes finishes it.
		assertFalse(activity.isFinishing());
		back();
		tap(button((QuitDialog) field(home, "dialog"), string(R.string.yes)));
		assertTrue(activity.isFinishing());
	}

	/** More games opens the more-games screen. */
	@Test
	public void moreGames() {
		start();
		tap(button(Engine.getScene(), string(R.string.more_games)));
		assertEquals(MMUSIAMoreGamesActivity.class.getName(), startedClass());
	}

	/** The share icon opens the chooser with the share text. */
	@Test
	public void share() {
		start();
		tap(icon(1));
		Intent i = started();
		assertEquals(Intent.ACTION_CHOOSER, i.getAction());
		Intent send = i.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(string(R.string.res_share_txt), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	/** The Facebook icon opens a browser on Facebook. */
	@Test
	public void facebook() {
		start();
		tap(icon(0));
		// Read from the application's shadow, not the activity's, so this intent is expected to be
		// started through the application context.
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertTrue(i.getDataString().matches("https?://(www\\.)?facebook\\.com/.*"));
	}

	/** The promo buttons open the other games' store pages, or say no store answers. */
	@Test
	public void promotions() {
		start();
		List<Button2bg> promos = new ArrayList<Button2bg>();
		// The promo buttons are the Button2bg controls that are neither Btn icons nor TxtBtn;
		// find's order gives indexes 0 and 2.
		for (Button2bg b : find(Engine.getScene(), Button2bg.class))
			if (!(b instanceof Btn) && !(b instanceof TxtBtn))
				promos.add(b);
		tap(promos.get(0));
		assertEquals("market://details?id=com.jalreto.game.Solitaire", started().getDataString());
		tap(promos.get(2));
		assertEquals("market://details?id=com.jalreto.game.SpiderSolitaire", started().getDataString());
		// With checkActivities on, an intent that no activity resolves throws
		// ActivityNotFoundException, so openMarketTo shows the market_not_found toast instead.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		tap(promos.get(0));
		assertEquals(string(R.string.market_not_found), ShadowToast.getTextOfLatestToast());
	}

	/** The apps icon opens the more-games screen. */
	@Test
	public void appOfTheDay() {
		start();
		tap(icon(4));
		assertEquals(MMUSIAMoreGamesActivity.class.getName(), startedClass());
	}
}
