/*
 * Robolectric tests of Home's stats drawer, the in-game settings and the pause dialog. They drive
 * each by taps and by running frames, and read private fields by reflection. Stats are seeded
 * through Stats.save and read back after a second start. Settings are checked again after a
 * restart with the settings singleton cleared.
 */
package com.jalreto.game.Freecell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.furnace.Engine;
import com.furnace.Layer;
import com.furnace.node.Container;
import com.jalreto.game.Freecell.Params.BgParams;
import com.jalreto.game.Freecell.Params.CheckBoxLegended;
import com.jalreto.game.Freecell.gameObjects.Stats;
import com.jalreto.game.Freecell.gameObjects.solitaire.FreecellGame;
import com.jalreto.game.Freecell.gameObjects.solitaire.StatsDrawerContent;
import com.jalreto.game.cardsLib.Chrono;
import com.jalreto.mmusia.activities.MMUSIAMoreGamesActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class MenusTest extends UiTestBase {
	/** The values the stats drawer shows, null where none. */
	static List<String> shown(Container drawer) {
		Object[] txts = (Object[]) field(find(drawer, StatsDrawerContent.class).get(0), "txts");
		List<String> out = new ArrayList<String>();
		// Slots 9 to 15 of the drawer's text array hold the seven shown values; an empty slot
		// reads as null.
		for (int i = 9; i <= 15; i++)
			out.add(txts[i] == null ? null : (String) field(txts[i], "text"));
		return out;
	}

	/** Home shows the stats (a start alone adds no game); Reset asks; Cancel keeps, Reset zeroes. */
	@Test
	public void stats() {
		start();
		Stats s = new Stats(FreecellGame.stats().getKey());
		s.nbr_parties_commencees = 4;
		s.nbr_parties_gagnees = 3;
		s.best_time = 60000;
		s.parties_gagnees_time_somme = 240000;
		s.nbr_moves_min = 80;
		s.sum_moves = 300;
		s.save();
		// A second start makes Home read the stats just saved, which the first start came before.
		start();
		Home home = (Home) Engine.getScene();
		tap(HomeTest.icon(3));
		Container drawer = (Container) field(home, "dialog");
		// From the seeded values: 3 won; 4 - 3 = 1 started but not won; 3 / 4 = 75%; best 60000 ms
		// = 1:00; 240000 / 3 = 80000 ms = 1:20; fewest moves 80; 300 / 3 = 100 moves.
		assertEquals(Arrays.asList("3", "1", "75%", "1:00", "1:20", "80", "100"), shown(drawer));
		tap(button(drawer, string(R.string.reset)));
		tap(button((Container) field(drawer, "dialog"), string(R.string.cancel)));
		assertEquals(3, FreecellGame.stats().nbr_parties_gagnees);
		assertEquals("3", shown(drawer).get(0));
		tap(button(drawer, string(R.string.reset)));
		tap(button((Container) field(drawer, "dialog"), string(R.string.reset)));
		s = FreecellGame.stats();
		assertEquals(0, s.nbr_parties_gagnees + s.nbr_parties_commencees + s.best_time
				+ s.parties_gagnees_time_somme + s.nbr_moves_min + s.sum_moves);
		// After the reset only the two counts show, as 0; the rate, times and move figures have no
		// value, so their slots are null.
		assertEquals(Arrays.asList("0", "0", null, null, null, null, null), shown(drawer));
	}

	/** Settings from the toolbar apply at once and are kept after a restart. */
	@Test
	public void settings() throws Exception {
		start();
		tap(button(Engine.getScene(), string(R.string.play)));
		GameScene g = (GameScene) Engine.getScene();
		// Opens the toolbar's left part, then runs 1500 ms of frames before the settings button in
		// it is tapped.
		tap((Container) field(g.barre, "left"));
		frames(1500);
		tap((Container) field(g.barre, "settings"));
		Settings st = (Settings) g.dialog;
		assertTrue(Engine.isSFXEnabled());
		for (CheckBoxLegended c : find(st, CheckBoxLegended.class))
			tap(c.box);
		assertFalse(Engine.isSFXEnabled());
		assertTrue((Boolean) field(g.game, "showTime"));
		assertTrue((Boolean) field(g.game, "showMoves"));
		Layer bg = Layers.getBg();
		BgParams bgs = find(st, BgParams.class).get(0);
		// Picks the fourth background, so SettingsParam.get().bg is expected to be 3 after the
		// restart.
		tap((Container) ((Object[]) field(bgs, "bgs"))[3]);
		assertNotSame(bg, Layers.getBg());
		assertSame(Layers.getBg(), st.bgDialog);
		// Clears the SettingsParam singleton by reflection, so the next start must read the
		// settings back rather than reuse the ones in memory.
		setField(SettingsParam.class, null, "instance", null);
		start();
		tap(button(Engine.getScene(), string(R.string.play)));
		g = (GameScene) Engine.getScene();
		assertTrue((Boolean) field(g.game, "showTime"));
		assertTrue((Boolean) field(g.game, "showMoves"));
		assertEquals(3, SettingsParam.get().bg);
		assertFalse(Engine.isSFXEnabled());
	}

	/** Back in a game pauses; More games, Resume (the clock goes on), Quit to Home. */
	@Test
	public void pause() {
		start();
		tap(button(Engine.getScene(), string(R.string.play)));
		GameScene g = (GameScene) Engine.getScene();
		Chrono chrono = g.game.chrono;
		back();
		PauseInGame p = (PauseInGame) g.dialog;
		long t = chrono.time();
		// 3000 ms of frames with the pause dialog open must leave the chrono's time unchanged.
		frames(3000);
		assertEquals(t, chrono.time());
		tap(button(p, string(R.string.more_games)));
		assertEquals(MMUSIAMoreGamesActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		tap(button(p, string(R.string.resume)));
		assertNull(g.dialog);
		t = chrono.time();
		frames(2000);
		// After Resume, 2000 ms of frames must add at least 2000 ms to the chrono.
		assertTrue(chrono.time() >= t + 2000);
		back();
		tap(button(g.dialog, string(R.string.res_quit)));
		assertTrue(Engine.getScene() instanceof Home);
	}
}
