package com.jalreto.game.cardsLib;

/**
 * Foundation: the ace on an empty deck, then the same suit upwards, one card at a time; cards
 * never leave it.
 */
public class RulesAsDecks extends DeckRules {
	@Override
	public boolean canPush(Deck<?> from, Deck<?> into, Card c) {
		Card top = into.lastCard();
		if (top == null)
			return c.value == 1;
		return top.famille == c.famille && c.value == top.value + 1;
	}

	@Override
	public boolean canPush(Deck<?> from, Deck<?> into, Card[] cs, int fromCard) {
		return from.last - fromCard == 1 && canPush(from, into, cs[fromCard]);
	}

	@Override
	public boolean canPop() {
		return false;
	}
}
