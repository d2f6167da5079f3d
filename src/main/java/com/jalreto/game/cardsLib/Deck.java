package com.jalreto.game.cardsLib;

import com.furnace.Engine;
import com.furnace.Layer;
import com.furnace.ui.Control;

import java.util.ArrayList;
import java.util.List;

/**
 * A pile of cards at x, y (the game's coordinates). A press on a card that okSelect allows
 * selects it and the cards above it; dragged and dropped on a deck whose acceptCards says yes,
 * they move there as one move, else they slide back. A tap asks the AutoMover. Width and height
 * cover the slot and the laid cards, for the touch hit test.
 */
public abstract class Deck<R extends DeckRules> extends Control {
	/** Every deck made since the last cleanDecks(), in order of making. */
	public static final List<Deck<?>> allDecks = new ArrayList<Deck<?>>();

	public static void cleanDecks() {
		allDecks.clear();
	}

	/** A press that moves farther than this is a drag. */
	static final float SLOP = 8f;
	/** Two taps within this many ms are a double tap. */
	static final long DOUBLE_TAP = 400;

	public R rules;
	public int last;
	protected Card[] cards;
	/** First selected card; == last when nothing is selected. */
	public int selectedFrom;
	protected Layer bottom;
	protected AutoMover autoMover;

	boolean pressed;
	boolean dragging;
	float downX, downY;
	/** How far the selected cards are dragged. */
	float dragX, dragY;
	long lastTap;

	public Deck(R rules, int capacity) {
		this.rules = rules;
		cards = new Card[capacity];
		allDecks.add(this);
		resize();
	}

	public Card cards(int i) {
		return cards[i];
	}

	/** The whole array (its capacity); cards 0 .. last-1 are set. */
	public Card[] cards() {
		return cards;
	}

	public boolean isEmpty() {
		return last == 0;
	}

	public Card lastCard() {
		return last == 0 ? null : cards[last - 1];
	}

	public Card pop() {
		if (last == 0)
			return null;
		boolean sel = selectedFrom < last;
		Card c = cards[--last];
		cards[last] = null;
		c.held = false;
		if (!sel)
			selectedFrom = last;
		else if (selectedFrom >= last)
			unselect();
		State.changed = true;
		align();
		return c;
	}

	public void add(Card c) {
		put(c);
		State.changed = true;
		align();
	}

	public void setCards(int i, Card c) {
		cards[i] = c;
		State.changed = true;
	}

	/** Adds on top, keeping no selection, without align. */
	void put(Card c) {
		boolean sel = selectedFrom < last;
		cards[last++] = c;
		if (!sel)
			selectedFrom = last;
	}

	/** Empties the deck (State.apply). */
	void clear() {
		for (int i = 0; i < last; i++) {
			cards[i] = null;
		}
		last = 0;
		unselect();
	}

	void unselect() {
		for (int i = selectedFrom; i < last; i++) {
			cards[i].held = false;
		}
		selectedFrom = last;
		pressed = false;
		dragging = false;
		dragX = 0;
		dragY = 0;
	}

	public void align() {
		align(false);
	}

	/**
	 * Lays the cards; noAnim puts them in place at once.
	 */
	public abstract void align(boolean noAnim);

	/**
	 * Width and height from the slot and the cards' places.
	 */
	protected void resize() {
		Card c0 = Card.cards[0];
		float w = c0.w();
		float h = c0.h();
		width = w;
		height = h;
		for (int i = 0; i < last; i++) {
			Card c = cards[i];
			width = Math.max(width, c.x() - x + w);
			height = Math.max(height, c.y() - y + h);
		}
	}

	public void setBottom(Layer bottom) {
		this.bottom = bottom;
	}

	public void setAutoMover(AutoMover autoMover) {
		this.autoMover = autoMover;
	}

	/** Whether a press on card i takes it (with the cards above it): the top card, if it may leave. */
	public boolean okSelect(int i) {
		return i == last - 1 && rules.canPop();
	}

	/** Whether the cards of from from fromIndex up may come here. */
	public boolean acceptCards(Deck<?> from, int fromIndex) {
		if (from.last - fromIndex == 1)
			return rules.canPush(from, this, from.cards(fromIndex));
		return rules.canPush(from, this, from.cards(), fromIndex);
	}

	/** Sideways offset of the selected cards. */
	public float selectedDX() {
		return 0;
	}

	/** What a tap does (the AutoMover); true when a card moved. */
	protected boolean automove(boolean doubleTap, int x, int y) {
		return false;
	}

	@Override
	public void onRenderProc() {
		Layer l = bottom;
		if (l == null && Card.layerRes != null)
			l = Card.layerRes.getCardBottom();
		if (l != null)
			l.drawXY(0, 0);
	}

	/** The top card drawn under gx, gy (game coordinates), or -1. */
	int cardAt(float gx, float gy) {
		for (int i = last - 1; i >= 0; i--) {
			Card c = cards[i];
			float cx = c.drawX();
			float cy = c.drawY();
			if (gx >= cx && gx < cx + c.w() && gy >= cy && gy < cy + c.h())
				return i;
		}
		return -1;
	}

	@Override
	public void onTouchDown(int x, int y) {
		unselect();
		pressed = true;
		downX = x + this.x;
		downY = y + this.y;
		int i = cardAt(downX, downY);
		if (i >= 0 && okSelect(i)) {
			selectedFrom = i;
			for (int j = i; j < last; j++) {
				cards[j].held = true;
			}
			align();
		}
	}

	@Override
	public void onTouchMove(int x, int y) {
		if (!pressed || selectedFrom >= last)
			return;
		float mx = x + this.x - downX;
		float my = y + this.y - downY;
		float slop = Engine.scalef(SLOP);
		if (!dragging && mx * mx + my * my > slop * slop)
			dragging = true;
		if (dragging) {
			dragX = mx;
			dragY = my;
		}
	}

	@Override
	public void onTouchUp(int x, int y) {
		if (!pressed)
			return;
		onTouchMove(x, y);
		if (dragging) {
			drop();
		} else {
			unselect();
			align();
			boolean dbl = Clock.t - lastTap < DOUBLE_TAP;
			lastTap = dbl ? 0 : Clock.t;
			if ((dbl && automove(true, x, y)) || automove(false, x, y))
				moved();
		}
		pressed = false;
	}

	/**
	 * Ends a drag: on the deck the first dragged card covers most, if it accepts them, the cards
	 * move there from where they were dropped; else they slide back.
	 */
	void drop() {
		int from = selectedFrom;
		Card c0 = cards[from];
		float l = c0.drawX() + dragX;
		float t = c0.drawY() + dragY;
		Deck<?> target = null;
		float best = 0;
		for (Deck<?> d : allDecks) {
			if (d == this)
				continue;
			float ox = Math.min(l + c0.w(), d.x + d.width) - Math.max(l, d.x);
			float oy = Math.min(t + c0.h(), d.y + d.height) - Math.max(t, d.y);
			if (ox > 0 && oy > 0 && ox * oy > best) {
				best = ox * oy;
				target = d;
			}
		}
		for (int i = from; i < last; i++) {
			Card c = cards[i];
			c.jump(c.drawX() + dragX, c.drawY() + dragY);
		}
		if (target != null && target.acceptCards(this, from)) {
			int n = last - from;
			Card[] group = new Card[n];
			System.arraycopy(cards, from, group, 0, n);
			unselect();
			for (int i = from; i < last; i++) {
				cards[i] = null;
			}
			last = from;
			selectedFrom = last;
			align();
			for (Card c : group) {
				target.put(c);
			}
			target.align();
			moved();
		} else {
			unselect();
			align();
		}
	}

	/** One move made by the player: its sound and its State step. */
	void moved() {
		CardsSnds.move();
		State.add();
	}
}
