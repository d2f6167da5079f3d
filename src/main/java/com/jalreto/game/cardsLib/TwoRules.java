/*
 * Combines two deck rules into one: each check asks r1 first and r2 only when r1 allows, so a push
 * or pop passes only when both rules allow it.
 */
package com.jalreto.game.cardsLib;

/**
 * Both rules must agree.
 */
public class TwoRules<A extends DeckRules, B extends DeckRules> extends DeckRules {
	public A r1;
	public B r2;

	public TwoRules(A r1, B r2) {
		this.r1 = r1;
		this.r2 = r2;
	}

	@Override
	public boolean canPush(Deck<?> from, Deck<?> into, Card c) {
		return r1.canPush(from, into, c) && r2.canPush(from, into, c);
	}

	@Override
	public boolean canPush(Deck<?> from, Deck<?> into, Card[] cs, int fromCard) {
		return r1.canPush(from, into, cs, fromCard) && r2.canPush(from, into, cs, fromCard);
	}

	@Override
	public boolean canPop() {
		return r1.canPop() && r2.canPop();
	}
}
