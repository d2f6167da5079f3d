package com.jalreto.game.Freecell;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.furnace.Engine;
import com.furnace.node.Container;
import com.furnace.ui.Control;
import com.jalreto.game.cardsLib.Game;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game as the splash does and drives it as a user: taps and drags as MotionEvents on
 * the engine's view, at the places where the controls are drawn, with frames run by the main
 * looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class UiTestBase {
	protected FreecellActivity activity;

	@Before
	public void forgetStatics() throws Exception {
		// The classes outlive a test; the app's data does not.
		setField(SettingsParam.class, null, "instance", null);
		Game.stateToLoad = null;
	}

	/** Starts FreecellActivity and runs its first frames. */
	protected FreecellActivity start() {
		activity = Robolectric.buildActivity(FreecellActivity.class).setup().get();
		frames(500);
		return activity;
	}

	protected static void frames(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** A touch at a virtual point, then two frames. */
	protected static void touch(int action, float vx, float vy) {
		View v = Engine.getView();
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, vx * v.getWidth() / Engine.getVirtualWidth(),
				vy * v.getHeight() / Engine.getVirtualHeight(), 0);
		v.dispatchTouchEvent(e);
		e.recycle();
		frames(70);
	}

	protected static void tap(float vx, float vy) {
		touch(MotionEvent.ACTION_DOWN, vx, vy);
		touch(MotionEvent.ACTION_UP, vx, vy);
	}

	protected static void tap(Container c) {
		float[] p = centre(c);
		tap(p[0], p[1]);
		frames(500);
	}

	protected static void drag(float x0, float y0, float x1, float y1) {
		touch(MotionEvent.ACTION_DOWN, x0, y0);
		for (int i = 1; i <= 4; i++)
			touch(MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 4, y0 + (y1 - y0) * i / 4);
		touch(MotionEvent.ACTION_UP, x1, y1);
		frames(500);
	}

	/** The Back key, then the frames of the dialog's transition. */
	protected void back() {
		activity.onBackPressed();
		frames(500);
	}

	/** Where the centre of c is drawn, in virtual coordinates. */
	protected static float[] centre(Container c) {
		float[] p = { 0, 0 };
		if (c instanceof Control) {
			p[0] = ((Control) c).getWidth() / 2;
			p[1] = ((Control) c).getHeight() / 2;
		}
		((Matrix) field(c, "renderedMatrix")).mapPoints(p);
		return p;
	}

	/** Every node of that type under root, in drawing order. */
	protected static <T> List<T> find(Container root, Class<T> type) {
		List<T> out = new ArrayList<T>();
		@SuppressWarnings("unchecked")
		List<Container> children = (List<Container>) field(root, "children");
		for (Container c : children) {
			if (type.isInstance(c))
				out.add(type.cast(c));
			out.addAll(find(c, type));
		}
		return out;
	}

	/** The text button under root that says text. */
	protected static TxtBtn button(Container root, String text) {
		for (TxtBtn b : find(root, TxtBtn.class))
			if (text.equals(b.getTextObject().getText()))
				return b;
		throw new AssertionError("no button " + text);
	}

	protected String string(int id) {
		return activity.getString(id);
	}

	protected static Object field(Object o, String name) {
		for (Class<?> k = o.getClass(); k != null; k = k.getSuperclass()) {
			try {
				Field f = k.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		throw new AssertionError("no field " + name);
	}

	protected static void setField(Class<?> k, Object o, String name, Object value) throws Exception {
		Field f = k.getDeclaredField(name);
		f.setAccessible(true);
		f.set(o, value);
	}
}
