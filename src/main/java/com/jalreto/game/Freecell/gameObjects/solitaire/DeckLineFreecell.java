/*
 * Tableau column of the FreeCell game, checked against both seven-column rules and the game's
 * free-cell rules. align lays out the cards from the column's position, counting in nbackDy, ndy0
 * and ndy how many gaps of each kind it used, then nudges cards sideways where the run stops
 * descending in alternating colours. okSelect and acceptCards decide what may be picked up and
 * what may land here.
 */
package com.jalreto.game.Freecell.gameObjects.solitaire;

import com.furnace.Engine;
import com.jalreto.game.cardsLib.Card;
import com.jalreto.game.cardsLib.Clock;
import com.jalreto.game.cardsLib.Deck;
import com.jalreto.game.cardsLib.DeckLine;
import com.jalreto.game.cardsLib.Rules7Decks;
import com.jalreto.game.cardsLib.TwoRules;

public class DeckLineFreecell extends DeckLine<TwoRules<Rules7Decks, FreecellGame.FreeRules>> {
    FreecellGame game;
    public DeckLineFreecell(FreecellGame game,
            TwoRules<Rules7Decks, FreecellGame.FreeRules> rules, int capacity, float dx0,
            float dy0, float dx, float dy) {
        super(rules, capacity, dx0, dy0, dx, dy);
        this.game = game;
    }

    @Override
    public void align(boolean noAnim, float backDy, float dy0, float dy) {
        nbackDy = 0;
        ndy0 = 0;
        ndy = 0;
        if (last == 0)
            return;
        float x = this.x;
        float y = this.y;

        if (noAnim)
            cards(0).animNoDx();

        cards(0).xy(x, y);
        cards(0).dx = 0;
        cards(0).dy = 0;

        // Face-down cards take backDy below them, the first face-up card takes dy0 and later ones
        // take dy.
        x += cards(0).isBack() ? backDx : dx0;
        boolean fst = false;
        if (cards(0).isFront()) {
            y += dy0;
            ndy0++;
            fst = true;
        } else if (cards(0).isBack()) {
            y += backDy;
            nbackDy++;
        } else {
            y += dy;
            ndy++;
        }

        for (int i = 1; i < last; i++) {
            if (noAnim)
                cards(i).animNoDx();
            cards(i).xy(x, y);
            cards(i).dx = 0;
            cards(i).dy = 0;
            x += cards(i).isBack() ? backDx : dx;

            // Cards from selectedFrom onward get the dy0 gap and the selectedDX shift, and are
            // left out of the counters.
            if (i >= selectedFrom) {
                y += dy0;
                cards(i).dx = selectedDX();
            } else if (!fst && cards(i).isFront()) {
                y += dy0;
                ndy0++;
                fst = true;
            } else if (cards(i).isBack()) {
                y += backDy;
                nbackDy++;
            } else {
                y += dy;
                ndy++;
            }
        }

        // shift cards sideways, toggling at each break in the descending alternating sequence
        int d = Engine.scalei(3);
        boolean dec = false;
        // Example: values 9, 8, 8 in alternating colours with three cards: at i = 0 nothing
        // toggles; at i = 1, 8 is not 7, so dec turns on, and since i = last - 2 the third card
        // moves right by d.
        for (int i = 0; i < last - 1 && selectedFrom > i; i++) {
            Card tcard = cards(i);
            Card next = cards(i + 1);
            if (dec)
                tcard.xy(tcard.x() + d, tcard.y());
            if ((next.value != tcard.value - 1)
                    || (next.famille.isBlack() != tcard.famille.isRed())) {
                dec = !dec;
            }
            if (i == last - 2 && dec)
                next.xy(next.x() + d, next.y());
        }
        // A spacing different from the stored dy restarts the move timer of each card not already
        // animating, with a tenth of the usual duration; the loop bound skips the last card.
        if (dy != this.dy) {// Changed
            for (int i = 0; i < last - 1; i++) {
                if (!cards(i).inAnim()) {
                    cards(i).tanimMove = Clock.t;
                    cards(i).timeMove = Card.timeMoveS / 10;
                }
            }
        }
    }

    @Override
    public boolean okSelect(int i) {
        // Checks only card i against the next one; the last card is always selectable.
        if (i != last - 1) {
            Card tcard = cards(i);
            Card next = cards(i + 1);
            if (tcard != null && next != null
                    && ((next.value != tcard.value - 1) || (next.famille
                            .isBlack() != tcard.famille.isRed())))
                return false;
        }
        return true;
    }

    @Override
    public boolean acceptCards(Deck<?> from, int fromIndex) {
        if (!rules.canPush(from, this, from.cards(fromIndex))) {
            return false;
        }
        if (!rules.r1
                .canPush(from, this, from.cards(), fromIndex)) {
            return false;
        }
        if (rules.canPush(from, this, from.cards(),
                fromIndex))
            return true;
        else {
            // Passes the number of moved cards minus one: from.last 8 and fromIndex 5 move three
            // cards and pass 2.
            game.needDecks(from.last - fromIndex - 1);
            return false;
        }
    }

}
