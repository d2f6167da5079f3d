package com.jalreto.game.Freecell.gameObjects.solitaire;

import com.jalreto.game.cardsLib.AutoMover;
import com.jalreto.game.cardsLib.Card;
import com.jalreto.game.cardsLib.DeckLine;
import com.jalreto.game.cardsLib.OneCardRule;
import com.jalreto.game.cardsLib.RulesAsDecks;

/**
 * Moves the top card of a deck automatically to the first place that accepts it, in this order: a
 * foundation, a non-empty tableau column, a free cell, then any tableau column. The simple flag
 * picks which gesture triggers it: with simple true only automoveSimple acts, otherwise only
 * automoveDouble, and the other returns false. Each destination is skipped when it is the source
 * deck itself.
 */
public class FreecellAutoMover implements AutoMover {
    DeckLine<RulesAsDecks>[] asDecks;
    DeckLineFreecell[] bottomDecks;
    DeckLine<OneCardRule>[] defausseDecks;
    boolean simple;

    public FreecellAutoMover(DeckLine<RulesAsDecks>[] asDecks,
            DeckLineFreecell[] bottomDecks,
            DeckLine<OneCardRule>[] defausseDecks, boolean simple) {
        super();
        this.asDecks = asDecks;
        this.bottomDecks = bottomDecks;
        this.defausseDecks = defausseDecks;
        this.simple = simple;
    }

    @Override
    public boolean automoveDouble(DeckLine<?> d, int x, int y) {
        return simple ? false : process(d, x, y);
    }

    @Override
    public boolean automoveSimple(DeckLine<?> d, int x, int y) {
        return !simple ? false : process(d, x, y);
    }

    public boolean process(DeckLine<?> d, int x, int y) {
        // Nothing happens when the source is empty or its rules forbid taking a card off.
        if (d.isEmpty())
            return false;
        if (!d.rules.canPop())
            return false;
        Card c = d.lastCard();

        // as
        for (DeckLine<RulesAsDecks> d2 : asDecks)
            if (d2 != d && d2.rules.canPush(d, d2, c)) {
                d.pop();
                d2.add(c);
                return true;
            }

        // autres decks
        for (DeckLineFreecell d2 : bottomDecks)
            if (d2 != d && !d2.isEmpty()
                    && d2.rules.canPush(d, d2, c)) {
                d.pop();
                d2.add(c);
                return true;
            }
        // free cells
        boolean indefausse = false;
        // A card already in a free cell is never sent to another free cell, since that would
        // change nothing in the game.
        for (DeckLine<?> d2 : defausseDecks) {
            if (d == d2) {
                indefausse = true;
            }
        }
        if (!indefausse) for (DeckLine<OneCardRule> d2 : defausseDecks) {
            if (d2 != d && d2.rules.canPush(d, d2, c)) {
                d.pop();
                d2.add(c);
                return true;
            }
        }
        // decks vides
        for (DeckLineFreecell d2 : bottomDecks)
            if (d2 != d && d2.rules.canPush(d, d2, c)) {
                d.pop();
                d2.add(c);
                return true;
            }
        return false;
    }

}
