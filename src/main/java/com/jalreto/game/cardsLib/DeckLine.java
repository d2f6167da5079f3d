package com.jalreto.game.cardsLib;

/**
 * Cards laid from x, y with offsets: the first face-up card is followed by dx0, dy0, the others by
 * dx, dy (backDx, backDy after a face-down card; dy0 after each selected card). align() squeezes
 * the vertical offsets so that the fan fits setMaxHeight.
 */
public class DeckLine<R extends DeckRules> extends Deck<R> {
	public float dx0, dy0, dx, dy;
	public float backDx, backDy;
	/** How many gaps of each kind the last align laid. */
	public int nbackDy, ndy0, ndy;
	/** 0: no limit. */
	protected float maxHeight;

	public DeckLine(R rules, int capacity, float dx0, float dy0, float dx, float dy) {
		super(rules, capacity);
		this.dx0 = dx0;
		this.dy0 = dy0;
		this.dx = dx;
		this.dy = dy;
		backDx = dx;
		backDy = dy / 2;
	}

	public void setMaxHeight(float h) {
		maxHeight = h;
	}

	@Override
	protected boolean automove(boolean doubleTap, int x, int y) {
		if (autoMover == null)
			return false;
		return doubleTap ? autoMover.automoveDouble(this, x, y)
				: autoMover.automoveSimple(this, x, y);
	}

	/**
	 * Squeezes backDy, dy0 and dy by the same factor when the fan would be taller than the max
	 * height, then lays the cards.
	 */
	@Override
	public void align(boolean noAnim) {
		float f = 1f;
		if (maxHeight > 0 && last > 1) {
			float total = 0;
			boolean fst = false;
			// the gap after each card but the top one
			for (int i = 0; i < last - 1; i++) {
				Card c = cards[i];
				if (i > 0 && i >= selectedFrom) {
					total += dy0;
				} else if (!fst && c.isFront()) {
					total += dy0;
					fst = true;
				} else if (c.isBack()) {
					total += backDy;
				} else {
					total += dy;
				}
			}
			float room = maxHeight - cards[0].h();
			if (total > room && total > 0)
				f = Math.max(0, room / total);
		}
		align(noAnim, backDy * f, dy0 * f, dy * f);
		resize();
	}

	/**
	 * Lays the cards with these vertical offsets and counts the gaps.
	 */
	public void align(boolean noAnim, float backDy, float dy0, float dy) {
		nbackDy = 0;
		ndy0 = 0;
		ndy = 0;
		float x = this.x;
		float y = this.y;
		boolean fst = false;
		for (int i = 0; i < last; i++) {
			Card c = cards[i];
			if (noAnim)
				c.animNoDx();
			c.xy(x, y);
			c.dx = i >= selectedFrom ? selectedDX() : 0;
			c.dy = 0;
			if (c.isBack())
				x += backDx;
			else
				x += i == 0 ? dx0 : dx;
			if (i > 0 && i >= selectedFrom) {
				y += dy0;
			} else if (!fst && c.isFront()) {
				y += dy0;
				ndy0++;
				fst = true;
			} else if (c.isBack()) {
				y += backDy;
				nbackDy++;
			} else {
				y += dy;
				ndy++;
			}
		}
	}
}
