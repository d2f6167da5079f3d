package com.jalreto.game.Freecell.gameObjects.solitaire;

import com.jalreto.game.cardsLib.Card;
import com.jalreto.game.cardsLib.DeckLine;
import com.jalreto.game.cardsLib.RulesAsDecks;

import java.util.Random;

public abstract class Distribution {
    static Random r = new Random();

    /**
     * Deals num[i] random cards into decks[i]; num needs at least decks.length entries.
     */
    public static void random(DeckLine<RulesAsDecks>[] asDecks,
            DeckLineFreecell[] decks, int[] num) {
        for (int i = 0; i < decks.length; i++) {
            for (int j = 0; j < num[i]; j++) {
                decks[i].add(popRandCard(asDecks));
            }
        }
    }

    /**
     * Returns null once every source is empty. Otherwise it retries until the chosen deck has
     * cards.
     */
    public static Card popRandCard(DeckLine<RulesAsDecks>[] asDecks) {
        while (true) {
            boolean empty = true;
            for (DeckLine<RulesAsDecks> d : asDecks) {
                if (!d.isEmpty())
                    empty = false;
            }
            if (empty)
                return null;

            int deck = r.nextInt(asDecks.length);
            if (!asDecks[deck].isEmpty()) {
                if (asDecks[deck].last==1)return asDecks[deck].pop();
                // n lies in 0..last-1, so every card can be taken: the top one is popped as it is,
                // any other is swapped with the top. For example, last = 5 and n = 2 take slot 2,
                // and the old top fills that slot.
                int n = r.nextInt(asDecks[deck].last);
                if (n == asDecks[deck].last-1) return asDecks[deck].pop();
                Card out = asDecks[deck].cards(n);
                asDecks[deck].setCards(n, asDecks[deck].pop());
                return out;
            }
        }
    }
}
