package com.jalreto.game.cardsLib;

import android.graphics.Typeface;

import com.furnace.Engine;
import com.furnace.Layer;
import com.furnace.Text;
import com.furnace.TextStyle;

/**
 * One of the 52 cards. xy() sets where it goes; it slides there from where it is drawn over
 * timeMove ms from tanimMove (Clock.t as time base). dx, dy are drawn on top of that position. A
 * move that ends gives timeMove its default back.
 */
public class Card {
	public static long timeMoveS = 250;
	public static long timeTourneS = 250;

	private static final String[] NAMES = { "", "A", "2", "3", "4", "5", "6", "7", "8", "9",
			"10", "J", "Q", "K" };

	/**
	 * Index famille.ordinal() * 13 + value - 1.
	 */
	public static final Card[] cards = new Card[52];

	static {
		for (Famille f : Famille.values()) {
			for (int v = 1; v <= 13; v++) {
				cards[f.ordinal() * 13 + v - 1] = new Card(v, f);
			}
		}
	}

	static LayerRes layerRes;
	/** Value texts, [red ? 1 : 0][value]. */
	private static final Text[][] labels = new Text[2][14];

	public static void setLayerRes(LayerRes res) {
		layerRes = res;
	}

	public static Card get(int value, Famille famille) {
		return cards[famille.ordinal() * 13 + value - 1];
	}

	public final int value;
	public final Famille famille;
	final int index;

	public float dx, dy;
	public long timeMove = timeMoveS;
	public long timeTourne = timeTourneS;
	public long tanimMove;

	/** From (px, py) to (tx, ty). */
	private float px, py, tx, ty;
	private boolean moving;
	private long animStart;
	private long noAnimT = -1;
	private boolean back;
	private boolean turning;
	private long tanimTourne;
	/** Selected in its deck (pressed or dragged). */
	boolean held;

	private Card(int value, Famille famille) {
		this.value = value;
		this.famille = famille;
		this.index = famille.ordinal() * 13 + value - 1;
	}

	/**
	 * Notices a move restarted from outside (tanimMove set) and the end of moves and turns.
	 */
	private void update() {
		if (tanimMove != animStart) {
			animStart = tanimMove;
			moving = true;
		}
		if (moving && Clock.t - tanimMove >= timeMove) {
			moving = false;
			px = tx;
			py = ty;
			timeMove = timeMoveS;
		}
		if (turning && Clock.t - tanimTourne >= timeTourne) {
			turning = false;
			timeTourne = timeTourneS;
		}
	}

	private float progress() {
		if (!moving || timeMove <= 0)
			return 1f;
		float p = (Clock.t - tanimMove) / (float) timeMove;
		if (p < 0)
			p = 0;
		if (p > 1)
			p = 1;
		return 1 - (1 - p) * (1 - p);
	}

	/**
	 * Moves to x, y: animated from where it is drawn now, or at once after animNoDx() in the same
	 * frame.
	 */
	public void xy(float x, float y) {
		update();
		if (Clock.t == noAnimT) {
			px = tx = x;
			py = ty = y;
			moving = false;
			return;
		}
		if (x == tx && y == ty)
			return;
		float p = progress();
		px = px + (tx - px) * p;
		py = py + (ty - py) * p;
		tx = x;
		ty = y;
		tanimMove = animStart = Clock.t;
		moving = true;
	}

	/** Where it goes (the end of its move). */
	public float x() {
		return tx;
	}

	public float y() {
		return ty;
	}

	/** Where it is drawn now, dx included. */
	float drawX() {
		update();
		return px + (tx - px) * progress() + dx;
	}

	float drawY() {
		update();
		return py + (ty - py) * progress() + dy;
	}

	/** Puts it at x, y at once, without offsets. */
	void jump(float x, float y) {
		update();
		px = tx = x;
		py = ty = y;
		moving = false;
		dx = 0;
		dy = 0;
	}

	/**
	 * The xy() calls of this frame place the card without animation.
	 */
	public void animNoDx() {
		noAnimT = Clock.t;
	}

	public void stopAnim() {
		update();
		px = tx;
		py = ty;
		moving = false;
		turning = false;
		held = false;
	}

	public boolean inAnim() {
		update();
		return held || turning || (moving && (px != tx || py != ty));
	}

	public boolean isBack() {
		return back;
	}

	public boolean isFront() {
		return !back;
	}

	/**
	 * Face down (b) or up; with anim the card turns over timeTourne ms and snd_flip plays.
	 */
	void setBack(boolean b, boolean anim) {
		if (b == back)
			return;
		update();
		back = b;
		if (anim) {
			turning = true;
			tanimTourne = Clock.t;
			CardsSnds.flip();
		}
	}

	public int w() {
		return layerRes == null ? 70 : layerRes.getCarreau().getWidth();
	}

	public int h() {
		return layerRes == null ? 100 : layerRes.getCarreau().getHeight();
	}

	private Layer face() {
		switch (famille) {
		case CARREAU:
			return layerRes.getCarreau();
		case COEUR:
			return layerRes.getCoeur();
		case PIC:
			return layerRes.getPic();
		default:
			return layerRes.getTrefle();
		}
	}

	private Text label() {
		int red = famille.isRed() ? 1 : 0;
		if (labels[red][value] == null) {
			TextStyle style = new TextStyle();
			style.setTypeface(Typeface.DEFAULT_BOLD);
			style.setSize(Engine.scalef(18));
			style.setColor(red == 1 ? 0xFFCC0000 : 0xFF000000);
			Text t = Text.create(NAMES[value]);
			t.setStyle(style);
			labels[red][value] = t;
		}
		return labels[red][value];
	}

	/**
	 * Draws the card where it is now, shifted by ox, oy; a turning card narrows on its old side
	 * and widens on its new one.
	 */
	void draw(float ox, float oy) {
		if (layerRes == null)
			return;
		int x = (int) (drawX() + ox);
		int y = (int) (drawY() + oy);
		int w = w();
		int h = h();
		boolean showBack = back;
		float s = 1f;
		if (turning && timeTourne > 0) {
			float p = (Clock.t - tanimTourne) / (float) timeTourne;
			if (p < 0.5f) {
				showBack = !back;
				s = 1 - 2 * p;
			} else {
				s = Math.min(1f, 2 * p - 1);
			}
		}
		Layer l = showBack ? layerRes.getCardBack() : face();
		if (s >= 1f) {
			l.drawXYWH(x, y, w, h);
			if (!showBack)
				label().drawXY(x + Engine.scalei(4), y + Engine.scalei(2));
		} else {
			int ws = (int) (w * s);
			l.drawXYWH(x + (w - ws) / 2, y, ws, h);
		}
	}
}
