package com.jalreto.game.Freecell;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.furnace.Engine;

/**
 * The application: the ad space and the Facebook page.
 */
public class App extends Application {
	/** Placeholder for the ad: a plain grey view, no ad network. */
	static View adView;

	public static void showAds() {
		setAds(true);
	}

	public static void hideAds() {
		setAds(false);
	}

	/** Shows or hides the grey 300 x 250 dp box on the right of the screen, added once per activity. */
	static void setAds(boolean show) {
		Activity a = Engine.getActivity();
		if (a == null)
			return;
		if (adView == null || adView.getContext() != a) {
			adView = new View(a);
			adView.setBackgroundColor(Color.GRAY);
			a.addContentView(adView, new FrameLayout.LayoutParams((int) Engine.dpi(300), (int) Engine.dpi(250),
					Gravity.RIGHT | Gravity.CENTER_VERTICAL));
		}
		adView.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	/** Opens the game's Facebook page in a browser. */
	public static void showFacebookPage(String from) {
		// The game's real page address is unknown: this opens Facebook's home page.
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/"));
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Engine.getContext().getApplicationContext().startActivity(i);
		Engine.getTracker().track("Facebook/" + from);
	}
}
