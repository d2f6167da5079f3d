package com.jalreto.game.cardsLib;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.furnace.Engine;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout of every deck (cards and faces, in Deck.allDecks order) with the elapsed time and the
 * move count. The current game's history is a list of such steps, one per move; Undo and Redo walk
 * it. After each move the current state is saved (with the deal it started from) in the default
 * shared preferences, as a string of numbers.
 */
public class State {
	static final String KEY = "cardsLib_state";
	static final int VERSION = 1;

	/** The game whose chrono times the states. */
	static Game<?, ?> game;

	static final ArrayList<State> history = new ArrayList<State>();
	static int current;
	static int nMoves;
	/** Count of the player's moves (Game notices them). */
	static int steps;
	/** A deck changed since the last step (a move made outside a touch). */
	static boolean changed;
	/** Layout the current game was dealt with (Game.retry). */
	static int[][] deal;
	/** The deal of a restored state, taken by the next reset. */
	static int[][] pendingDeal;

	/** Per deck, the card codes: index * 2, + 1 when face down. */
	int[][] decks;
	public long elapsedTime;
	int moves;
	/** Set on a loaded state. */
	int[][] dealOf;

	static State capture() {
		List<Deck<?>> all = Deck.allDecks;
		State s = new State();
		s.decks = new int[all.size()][];
		for (int i = 0; i < all.size(); i++) {
			Deck<?> d = all.get(i);
			int[] a = new int[d.last];
			for (int j = 0; j < d.last; j++) {
				Card c = d.cards(j);
				a[j] = c.index * 2 + (c.isBack() ? 1 : 0);
			}
			s.decks[i] = a;
		}
		s.elapsedTime = game != null ? game.chrono.time() : 0;
		s.moves = nMoves;
		return s;
	}

	/**
	 * Lays every deck as this state says and takes its move count.
	 */
	public void apply(boolean noAnim) {
		List<Deck<?>> all = Deck.allDecks;
		for (Deck<?> d : all) {
			d.clear();
		}
		for (int i = 0; i < decks.length && i < all.size(); i++) {
			Deck<?> d = all.get(i);
			for (int code : decks[i]) {
				Card c = Card.cards[code / 2];
				c.held = false;
				c.setBack(code % 2 == 1, !noAnim);
				d.put(c);
			}
		}
		for (Deck<?> d : all) {
			d.align(noAnim);
		}
		nMoves = moves;
		if (dealOf != null)
			pendingDeal = dealOf;
		changed = false;
	}

	/**
	 * Starts a new history with the current layout, the game's chrono at time and the count at
	 * moves.
	 */
	public static void reset(long time, int moves) {
		nMoves = moves;
		if (game != null)
			game.chrono.set(time);
		State s = capture();
		history.clear();
		history.add(s);
		current = 0;
		deal = pendingDeal != null ? pendingDeal : s.decks;
		pendingDeal = null;
		changed = false;
	}

	/** One move: a new step (the redo steps are cut), saved. */
	static void add() {
		while (history.size() > current + 1) {
			history.remove(history.size() - 1);
		}
		nMoves++;
		history.add(capture());
		current++;
		steps++;
		changed = false;
		save();
	}

	/** Takes the changes since the last step into it, saved once the game has a move. */
	static void update() {
		history.set(current, capture());
		changed = false;
		if (nMoves > 0)
			save();
	}

	public static boolean hasBack() {
		return current > 0;
	}

	public static boolean hasNext() {
		return current < history.size() - 1;
	}

	static void back() {
		current--;
		history.get(current).apply(false);
		save();
	}

	static void next() {
		current++;
		history.get(current).apply(false);
		save();
	}

	/** Lays the deal again and starts its history over, at 0 moves and 0 ms. */
	static void retry() {
		State s = new State();
		s.decks = deal;
		s.dealOf = deal;
		s.apply(false);
		reset(0, 0);
		save();
	}

	public static int moves() {
		return nMoves;
	}

	public static void moves(int m) {
		nMoves = m;
	}

	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(Engine.getContext());
	}

	/**
	 * "VERSION time moves" then the current layout, then the deal; a layout is the number of
	 * decks, then per deck its number of cards and their codes.
	 */
	static void save() {
		State s = capture();
		StringBuilder b = new StringBuilder();
		b.append(VERSION).append(' ').append(s.elapsedTime).append(' ').append(s.moves);
		write(b, s.decks);
		write(b, deal != null ? deal : s.decks);
		prefs().edit().putString(KEY, b.toString()).commit();
	}

	static void write(StringBuilder b, int[][] decks) {
		b.append(' ').append(decks.length);
		for (int[] d : decks) {
			b.append(' ').append(d.length);
			for (int c : d) {
				b.append(' ').append(c);
			}
		}
	}

	/** The saved state, or null. */
	public static State load() {
		String str = prefs().getString(KEY, null);
		if (str == null)
			return null;
		try {
			String[] t = str.trim().split(" ");
			int[] pos = { 0 };
			if (Integer.parseInt(t[pos[0]++]) != VERSION)
				return null;
			State s = new State();
			s.elapsedTime = Long.parseLong(t[pos[0]++]);
			s.moves = Integer.parseInt(t[pos[0]++]);
			s.decks = read(t, pos);
			s.dealOf = read(t, pos);
			return s;
		} catch (RuntimeException e) {
			return null;
		}
	}

	static int[][] read(String[] t, int[] pos) {
		int[][] decks = new int[Integer.parseInt(t[pos[0]++])][];
		for (int i = 0; i < decks.length; i++) {
			decks[i] = new int[Integer.parseInt(t[pos[0]++])];
			for (int j = 0; j < decks[i].length; j++) {
				decks[i][j] = Integer.parseInt(t[pos[0]++]);
			}
		}
		return decks;
	}

	public static void remove() {
		prefs().edit().remove(KEY).commit();
	}
}
