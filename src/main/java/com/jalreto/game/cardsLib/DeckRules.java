package com.jalreto.game.cardsLib;

/**
 * What a deck takes: one card c, or the group from.cards()[fromCard .. from.last-1]; and whether
 * cards may leave it.
 */
public abstract class DeckRules {
	public abstract boolean canPush(Deck<?> from, Deck<?> into, Card c);

	public abstract boolean canPush(Deck<?> from, Deck<?> into, Card[] cs, int fromCard);

	public boolean canPop() {
		return true;
	}
}
