package com.jalreto.game.Freecell;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.furnace.Engine;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the program under Robolectric, the host: the launcher Main shows the splash, which hands
 * over to FreecellActivity; the engine then runs its frames for a few seconds. Prints the scene
 * that shows and writes the screen to target/screen.png. Run: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() throws Exception {
		Main splash = Robolectric.buildActivity(Main.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Intent next = shadowOf(splash).getNextStartedActivity();
		System.out.println("Splash started: " + next.getComponent().getClassName());
		Robolectric.buildActivity(FreecellActivity.class, next).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		System.out.println("Scene: " + Engine.getScene().getClass().getSimpleName());
		View view = Engine.getView();
		Bitmap screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(screen));
		File out = new File("target/screen.png");
		try (FileOutputStream f = new FileOutputStream(out)) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, f);
		}
		System.out.println("Screen written to " + out.getAbsolutePath());
	}
}
