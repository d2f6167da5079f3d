// Stand-in for the furnace engine: frame loop, back buffer, touches, resources and settings.
package com.furnace;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * init() makes the engine's view (setContentView it) and starts the frame loop: about every 33 ms
 * on the main thread (a Handler), the current scene's onAction(), then its onRender() into a
 * virtual-size back buffer, which the view shows stretched. Touches on the view are turned into
 * virtual coordinates and queued for the next frame's onAction; onBackPressed() is queued for
 * the scene's onActionTestBackButton().
 */
public class Engine {
	private static final long FRAME_MS = 33;
	private static final long TRANSITION_MS = 300;
	private static final String PREF_SFX = "furnace_sfx";

	private static Activity activity;
	private static int virtualWidth, virtualHeight;
	private static Bitmap buffer;
	private static Canvas canvas;
	private static EngineView view;
	private static Handler handler;
	private static Scene scene;
	private static long sceneStart;
	private static boolean sceneInTransition;
	private static final Tracker tracker = new Tracker();

	/** Touches from the view waiting for the next frame, and this frame's touches: {action, x, y}. */
	private static final ArrayList<int[]> pendingTouches = new ArrayList<int[]>();
	private static final ArrayList<int[]> frameTouches = new ArrayList<int[]>();
	/** Back presses not yet consumed by Scene.onActionTestBackButton(). */
	static int pendingBacks;

	static String asset, mdAsset;
	static int[] offsets, sizes, mdOffsets, mdSizes;
	private static final HashMap<String, byte[]> packs = new HashMap<String, byte[]>();

	private static final Runnable frame = new Runnable() {
		@Override
		public void run() {
			handler.postDelayed(this, FRAME_MS);
			frame();
		}
	};

	public static void init(Activity activity, int virtualWidth, int virtualHeight) {
		stop();
		Engine.activity = activity;
		Engine.virtualWidth = virtualWidth;
		Engine.virtualHeight = virtualHeight;
		buffer = Bitmap.createBitmap(virtualWidth, virtualHeight, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(buffer);
		view = new EngineView(activity, buffer);
		scene = null;
		sceneInTransition = false;
		pendingTouches.clear();
		frameTouches.clear();
		pendingBacks = 0;
		handler = new Handler(Looper.getMainLooper());
		handler.postDelayed(frame, FRAME_MS);
	}

	private static void frame() {
		frameTouches.clear();
		frameTouches.addAll(pendingTouches);
		pendingTouches.clear();
		if (scene != null) {
			if (sceneInTransition) {
				float p = Math.min(1f, (SystemClock.uptimeMillis() - sceneStart) / (float) TRANSITION_MS);
				sceneInTransition = p < 1f;
				scene.transition(p);
			}
			scene.onAction();
		}
		frameTouches.clear();
		buffer.eraseColor(Color.BLACK);
		if (scene != null)
			scene.onRender();
		view.invalidate();
	}

	/** Queues a touch in virtual coordinates (the view's onTouchEvent). */
	static void queueTouch(int action, int x, int y) {
		pendingTouches.add(new int[] { action, x, y });
	}

	/** This frame's touches, {MotionEvent action, x, y} in virtual coordinates (for Control). */
	public static List<int[]> getFrameTouches() {
		return frameTouches;
	}

	/** The packed assets and their tables: images from mdAsset on hdpi and up, sounds always from asset. */
	public static void setResources(String asset, int[] offsets, int[] sizes, String mdAsset, int[] mdOffsets, int[] mdSizes) {
		Engine.asset = asset;
		Engine.offsets = offsets;
		Engine.sizes = sizes;
		Engine.mdAsset = mdAsset;
		Engine.mdOffsets = mdOffsets;
		Engine.mdSizes = mdSizes;
	}

	/** The bytes of a packed asset, read once. */
	static byte[] pack(String name) {
		byte[] data = packs.get(name);
		if (data == null) {
			try (InputStream in = activity.getAssets().open(name)) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buf = new byte[65536];
				int n;
				while ((n = in.read(buf)) > 0)
					out.write(buf, 0, n);
				data = out.toByteArray();
			} catch (IOException e) {
				throw new RuntimeException("asset " + name, e);
			}
			packs.put(name, data);
		}
		return data;
	}

	public static View getView() { return view; }
	/** The back buffer's canvas (drawn on during onRender). */
	public static Canvas getCanvas() { return canvas; }

	/** Stops the frame loop (the activity's onDestroy). */
	public static void stop() {
		if (handler != null)
			handler.removeCallbacks(frame);
	}

	public static void onBackPressed() { pendingBacks++; }

	/** Makes scene the current one; it gets transition(p) from 0 now to 1 over about 300 ms. */
	public static void setScene(Scene scene) {
		Engine.scene = scene;
		sceneStart = SystemClock.uptimeMillis();
		sceneInTransition = true;
		scene.transition(0f);
	}

	public static Scene getScene() { return scene; }
	/** Finishes the activity. */
	public static void Quit() { activity.finish(); }
	public static Activity getActivity() { return activity; }
	public static Context getContext() { return activity; }
	public static String getResString(int id) { return activity.getString(id); }
	public static int getVirtualWidth() { return virtualWidth; }
	public static int getVirtualHeight() { return virtualHeight; }
	/** Design pixels (800 x 480) to virtual pixels. */
	public static float scalef(float v) { return v * virtualWidth / 800f; }
	public static int scalei(int v) { return Math.round(scalef(v)); }

	private static DisplayMetrics metrics() {
		return activity.getResources().getDisplayMetrics();
	}

	/** v dp in screen pixels. */
	public static float dpi(float v) { return v * metrics().density; }
	/** Screen pixels to virtual (back-buffer) pixels, horizontally. */
	public static float Screen2BufferX(float v) { return v * virtualWidth / metrics().widthPixels; }
	public static Tracker getTracker() { return tracker; }

	/** Kept in the default shared preferences. */
	public static boolean isSFXEnabled() {
		return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(PREF_SFX, true);
	}

	public static void setSFXEnabled(boolean b) {
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean(PREF_SFX, b).apply();
	}
}
