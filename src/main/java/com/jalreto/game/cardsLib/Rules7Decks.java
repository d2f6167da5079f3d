package com.jalreto.game.cardsLib;

/**
 * Column: descending in alternating colours; an empty column takes any card, or only a king when
 * onlyKing. A group must itself be such a run.
 */
public class Rules7Decks extends DeckRules {
	public boolean onlyKing = true;

	@Override
	public boolean canPush(Deck<?> from, Deck<?> into, Card c) {
		Card top = into.lastCard();
		if (top == null)
			return !onlyKing || c.value == 13;
		return top.value == c.value + 1 && top.famille.isRed() != c.famille.isRed();
	}

	@Override
	public boolean canPush(Deck<?> from, Deck<?> into, Card[] cs, int fromCard) {
		for (int i = fromCard; i < from.last - 1; i++) {
			if (cs[i + 1].value != cs[i].value - 1
					|| cs[i + 1].famille.isRed() == cs[i].famille.isRed())
				return false;
		}
		return canPush(from, into, cs[fromCard]);
	}
}
