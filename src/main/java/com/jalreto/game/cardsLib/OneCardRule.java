package com.jalreto.game.cardsLib;

/**
 * Free cell: one card, only when empty.
 */
public class OneCardRule extends DeckRules {
	@Override
	public boolean canPush(Deck<?> from, Deck<?> into, Card c) {
		return into.isEmpty();
	}

	@Override
	public boolean canPush(Deck<?> from, Deck<?> into, Card[] cs, int fromCard) {
		return from.last - fromCard == 1 && into.isEmpty();
	}
}
