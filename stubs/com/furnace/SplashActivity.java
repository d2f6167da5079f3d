// Stand-in for the furnace engine's splash screen.
package com.furnace;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/** Shows the image from assets (fading in over fadeMs), then after showMs starts next and finishes. */
public class SplashActivity extends Activity {
	private final Class<?> next;
	private final String image;
	private final int fadeMs, showMs;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable startNext = new Runnable() {
		@Override
		public void run() {
			startActivity(new Intent(SplashActivity.this, next));
			finish();
		}
	};

	public SplashActivity(Class<?> next, String image, int fadeMs, int showMs) {
		this.next = next;
		this.image = image;
		this.fadeMs = fadeMs;
		this.showMs = showMs;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView v = new ImageView(this);
		v.setBackgroundColor(Color.BLACK);
		v.setScaleType(ImageView.ScaleType.FIT_CENTER);
		try (InputStream in = getAssets().open(image)) {
			v.setImageBitmap(BitmapFactory.decodeStream(in));
		} catch (IOException e) {
			throw new RuntimeException("asset " + image, e);
		}
		setContentView(v);
		AlphaAnimation fade = new AlphaAnimation(0f, 1f);
		fade.setDuration(fadeMs);
		v.startAnimation(fade);
		handler.postDelayed(startNext, showMs);
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacks(startNext);
		super.onDestroy();
	}
}
