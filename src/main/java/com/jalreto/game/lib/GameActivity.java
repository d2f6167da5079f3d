package com.jalreto.game.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.furnace.Engine;

/**
 * Base activity of a game: full screen without title, runs the engine and reports Back to it.
 */
public class GameActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/** Starts the engine with a virtual screen of w x h and shows its view. */
	protected void startEngine(int w, int h) {
		Engine.init(this, w, h);
		setContentView(Engine.getView());
	}

	/** Back goes to the current scene; the activity does not finish. */
	@Override
	public void onBackPressed() {
		Engine.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		Engine.stop();
		super.onDestroy();
	}

	/** Sends the share text through Android's chooser. */
	public void share(String from) {
		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType("text/plain");
		i.putExtra(Intent.EXTRA_TEXT, getString(R.string.res_share_txt));
		startActivity(Intent.createChooser(i, getString(R.string.res_share_title)));
		Engine.getTracker().track("Share/" + from);
	}

	/** Opens the store page of pkg; shows market_not_found when no store answers. */
	public void openMarketTo(String pkg, String from) {
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, R.string.market_not_found, Toast.LENGTH_LONG).show();
		}
		Engine.getTracker().track("Market/" + pkg + "/" + from);
	}
}
