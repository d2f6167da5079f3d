/*
 * Builds and runs a FreeCell table. reset() lays out four free cells, four foundations and eight
 * cascades, stacks all 52 cards on the first foundation, and then either deals them into the
 * cascades or restores a saved state. On each frame, onAction() updates the shared clock, checks
 * whether every cascade is already in descending order, and calls auto(), which moves at most one
 * card per call from a free cell or cascade onto a foundation. FreeRules limits how many cards can
 * move together, using nLibre(), the count of empty free cells and cascades. The other methods
 * keep the saved statistics up to date and fade in a centred message that needDecks() requests.
 */
package com.jalreto.game.Freecell.gameObjects.solitaire;

import android.os.SystemClock;

import com.furnace.Engine;
import com.furnace.Layer;
import com.jalreto.game.Freecell.Fonts;
import com.jalreto.game.Freecell.GameScene;
import com.jalreto.game.Freecell.Layers;
import com.jalreto.game.Freecell.R;
import com.jalreto.game.Freecell.Settings;
import com.jalreto.game.Freecell.SettingsParam;
import com.jalreto.game.Freecell.gameObjects.GoodJobNode;
import com.jalreto.game.Freecell.gameObjects.Stats;
import com.jalreto.game.Freecell.textStyles.StatsStyle;
import com.jalreto.game.cardsLib.AutoMover;
import com.jalreto.game.cardsLib.Card;
import com.jalreto.game.cardsLib.Clock;
import com.jalreto.game.cardsLib.Deck;
import com.jalreto.game.cardsLib.DeckLine;
import com.jalreto.game.cardsLib.DeckRules;
import com.jalreto.game.cardsLib.Famille;
import com.jalreto.game.cardsLib.Game;
import com.jalreto.game.cardsLib.OneCardRule;
import com.jalreto.game.cardsLib.Rules7Decks;
import com.jalreto.game.cardsLib.RulesAsDecks;
import com.jalreto.game.cardsLib.State;
import com.jalreto.game.cardsLib.TwoRules;
import com.jalreto.game.lib.Style.Blur;
import com.jalreto.game.lib.Style.DecStyle;
import com.jalreto.game.lib.Style.StrokeStyler;
import com.jalreto.game.lib.Style.TwoRenderTextStyle;
import com.jalreto.game.lib.textSharing.FactoryText;
import com.jalreto.game.lib.textSharing.TextContent;

public class FreecellGame extends Game<GoodJobNode, GameScene> {

    /**
     * The constructor calls reset(), so the table is laid out and dealt as soon as the game
     * exists; the fields below have no initializers, so nothing overwrites what reset() sets.
     */
    public FreecellGame(GameScene scene) {
        super(scene);
        reset();
    }

    FactoryText factoryMessages;
    TextContent message;
    /**
     * Clock time at which the current message was requested; onRender measures the fade from it.
     * The local time in reset() is a separate variable.
     */
    long time;

    /**
     * Foundations, indexed by Famille ordinal.
     */
    DeckLine<RulesAsDecks>[] asDecks;
    /**
     * The eight cascades, dealt from asDecks[0].
     */
    DeckLineFreecell[] bottomDecks;
    /**
     * The four free cells, all sharing one OneCardRule.
     */
    DeckLine<OneCardRule>[] defausseDecks;

    @Override
    public void reset() {

        Deck.cleanDecks();

        // One rules instance serves all eight cascades, and its FreeRules part reads this game's
        // free spots whenever a run of cards moves.
        TwoRules<Rules7Decks, FreeRules> rules8decks = new TwoRules<Rules7Decks, FreeRules>(
                new Rules7Decks(), new FreeRules(this));

        RulesAsDecks asrules = new RulesAsDecks();
        rules8decks.r1.onlyKing = false;
        OneCardRule tasRules = new OneCardRule();

        // Cascades and free cells shift each new card 22 scaled units down; foundations use zero
        // offsets, so their cards lie exactly on top of each other.
        int dx0 = 0;
        float dy0 = Engine.scalef(22f);
        int dx = 0;
        float dy = Engine.scalef(22f);

        int dx0As = 0;
        int dy0As = 0;
        int dxAs = 0;
        int dyAs = 0;
        int nCards = 52;

        float asDeckY = Engine.scalef(45f);
        float marginDecksY = Engine.scalef(5f);

        SettingsParam sp = SettingsParam.get();
        showTime(sp.time);
        showMoves(sp.moves);

        bottomDecks = new DeckLineFreecell[8];
        defausseDecks = new DeckLine[4];

        asDecks = new DeckLine[4];

        AutoMover automove = new FreecellAutoMover(asDecks, bottomDecks,
                defausseDecks, true);
        try {
            // Famille is an enum, so the first iteration has ordinal 0 and asDecks[0] exists
            // before any card is added to it.
            for (Famille f : Famille.values()) {
                final int num = f.ordinal();
                asDecks[num] = new DeckLine<RulesAsDecks>(asrules, nCards,
                        dx0As, dy0As, dxAs, dyAs);
                asDecks[num].setBottom(Layers.getCardBottomAs());
                // The whole deck is stacked on the first foundation before dealing
                for (int i = 1; i <= 13; i++) {
                    final Card card = Card.get(i, f);
                    card.stopAnim();
                    asDecks[0].add(card);
                }
                addChild(asDecks[num]);
            }
            
            // Card size is read from a card already on asDecks[0], so the foundation loop must run
            // first.
            final int cardW = asDecks[0].cards(0).w();
            final int cardH = asDecks[0].cards(0).h(); 
            
            // The width left after eight cards, split into eight gaps. Example: a virtual width of
            // 480 and a card width of 54 give (480 - 432) / 8 = 6.
            final int marginDeck = (Engine.getVirtualWidth() - 8*cardW)/8; 
            final int yDeck0 = (int) (dy0As + asDeckY + cardH + marginDecksY);

            for (Famille f : Famille.values()) {
                final int num = f.ordinal();
                asDecks[num].y = asDeckY;
                // Foundations fill the right half; with the example numbers x = 246, 306, 366,
                // 426, and the last one ends at 480.
                asDecks[num].x = 4*cardW+5*marginDeck + num * marginDeck + num*cardW;

                asDecks[num].align();
            }

            for (int i = 0; i < defausseDecks.length; i++) {
                defausseDecks[i] = new DeckLine<OneCardRule>(tasRules, nCards,
                        dx0, dy0, dx, dy);
                // Free cells fill the left half from x = 0: 0, 60, 120, 180 in the example.
                defausseDecks[i].x = i*cardW + i*marginDeck;
                defausseDecks[i].y = asDeckY;
                defausseDecks[i].setAutoMover(automove);
                addChild(defausseDecks[i]);
            }

            for (int i = 0; i < bottomDecks.length; i++) {
                bottomDecks[i] = new DeckLineFreecell(this, rules8decks,
                        nCards, dx0, dy0, dx, dy);
                // Half a gap at each end centres the eight cascades: 3, 63, …, 423, and the last
                // one ends at 477.
                bottomDecks[i].x = marginDeck/2 + i*(marginDeck + cardW);
                bottomDecks[i].y = yDeck0;
                // A cascade is limited to the space between its top and one fifth of a card height
                // above the bottom of the screen.
                bottomDecks[i].setMaxHeight(Engine.getVirtualHeight()
                        - bottomDecks[i].y - cardH/5);
                bottomDecks[i].setAutoMover(automove);
                addChild(bottomDecks[i]);
            }

        } catch (Exception e) {
            // A failure while building the layout is only printed; the deal below still runs on
            // whatever decks were created.
            e.printStackTrace();
        }

        int[] n = new int[8];

        for (int i = 0; i < 8; i++) {
            // Deal sizes are four columns of 7 and four of 6, 52 cards in all, matching what was
            // stacked on asDecks[0].
            n[i] = i < 4 ? 7 : 6;
        }

        super.reset();
        int m = 0;
        long time = 0;
        // Load...
        if (stateToLoad == null) {
            // New game: cards are taken from asDecks[0] and spread over the cascades using the
            // sizes in n.
            Distribution.random(new DeckLine[] { asDecks[0] }, bottomDecks, n);
            m = 0;
            time = 0;
        } else {
            // Saved game: the elapsed time and move count are restored, and stateToLoad is cleared
            // so the next reset deals a fresh game.
            Engine.getTracker().track("RestoreGame/");
            time = stateToLoad.elapsedTime;
            stateToLoad.apply(true);
            stateToLoad = null;
            m = State.moves();
        }

        State.reset(time, m);
        for (Deck deck : Deck.allDecks) {
            deck.align();
        }
    }

    /**
     * Counts empty free cells plus empty cascades; FreeRules takes this as the number of spots a
     * run can pass through.
     */
    public int nLibre() {
        int n = 0;
        for (Deck<?> d : defausseDecks) {
            if (d.isEmpty())
                n++;
        }
        for (Deck<?> d : bottomDecks) {
            if (d.isEmpty())
                n++;
        }
        return n;
    }

    @Override
    public synchronized void onAction() {

        // Clock.t is set before the base update, so everything that reads it this frame, including
        // the message fade in onRender, sees the same time.
        Clock.t = SystemClock.elapsedRealtime();
        super.onAction();

        // Automatic moves are tried only on frames where no card is animating.
        boolean auto = true;
        for (Card c : Card.cards) {
            if (c.inAnim()) {
                auto = false;
                break;
            }
        }

        // done stays true only if no cascade has a card lying directly on a higher one, so each
        // cascade descends toward its end; empty cascades pass. Example: 9,5,2 passes, while 9,2,5
        // fails at 2 then 5.
        boolean done = true;

        for (Deck<?> d : bottomDecks) {
            Card tcard;
            Card next;
            for (int i = 0; i < d.last - 1; i++) {
                tcard = d.cards(i);
                next = d.cards(i + 1);
                if (next.value > tcard.value) {
                    done = false;
                    break;
                }
            }
            if (!done)
                break;
        }

        int nMoves = 0;

        // Once the cascades are ordered, the chrono stops and each card's move and turn times drop
        // to a quarter of their standard values.
        if (done) {
            chrono.pause();
            nMoves = State.moves();
            for (Card c : Card.cards) {
                c.timeMove = Card.timeMoveS / 4;
                c.timeTourne = Card.timeTourneS / 4;
            }
        }

        // If auto() moved a card, the method returns before the move count read above is written
        // back; otherwise, when done, that count is stored again.
        if (auto) {
            if (auto())
                return;
        }
        if (done) {
            State.moves(nMoves);
        }
    }

    /**
     * min is the lowest top card over the foundations. It stays null if any foundation is empty,
     * because a null min is never replaced. Example: foundation tops 3, 5, 4 and 2 give min = 2,
     * so only a 3 can leave the table.
     */
    public boolean auto() {
        boolean hasMin = false;
        Card min = null;

        for (Deck<?> d : asDecks) {
            if (!hasMin) {
                hasMin = true;
                min = d.lastCard();
            } else if (min != null) {
                Card c = d.lastCard();
                if (c == null || c.value < min.value) {
                    min = c;
                }
            }
        }

        boolean out = false;

        for (Deck<?> d : defausseDecks) {
            // Once one placement succeeds, the || short-circuit skips tryPlace for every later
            // deck, so each call moves at most one card.
            if (out || tryPlace(d, min)) {
                out = true;
            }
        }

        for (Deck<?> d : bottomDecks) {
            if (out || tryPlace(d, min)) {
                out = true;
            }
        }
        return out;
    }

    /**
     * Moves the last card of d to a foundation if it is an ace while min is null, or if its value
     * is exactly min.value + 1 whatever its suit; returns whether it moved.
     */
    public boolean tryPlace(Deck<?> d, Card min) {
        boolean placed = false;
        Card c = d.lastCard();
        if (c != null) {
            if (min == null) {
                if (c.value == 1) {
                    d.pop();
                    place(c);
                    placed = true;
                }
            } else {
                if (c.value == min.value + 1) {
                    d.pop();
                    place(c);
                    placed = true;
                }
            }
        }
        return placed;
    }

    /**
     * An ace goes onto the first empty foundation. Any other card goes onto the first foundation
     * whose top card has the same suit and a value one lower.
     */
    private void place(Card c) {
        for (Deck<?> d : asDecks) {
            if (c.value == 1 && d.isEmpty()) {
                d.add(c);
                break;
            } else if (!d.isEmpty() && c.famille.equals(d.lastCard().famille)
                    && c.value - 1 == d.lastCard().value) {
                d.add(c);
                break;
            }
        }
    }

    /**
     * The game is won when every free cell and cascade is empty.
     */
    @Override
    protected boolean won() {

        for (Deck<?> d : defausseDecks) {
            if (!d.isEmpty())
                return false;
        }
        for (Deck<?> d : bottomDecks) {
            if (!d.isEmpty())
                return false;
        }
        return true;
    }

    class FreeRules extends DeckRules {

        FreecellGame game;

        public FreeRules(FreecellGame game) {
            this.game = game;
        }

        @Override
        public boolean canPush(Deck<?> from, Deck<?> into, Card c) {
            // This rule alone never blocks a single-card move.
            return true;
        }

        @Override
        public boolean canPush(Deck<?> from, Deck<?> into, Card[] cs,
                int fromCard) {

            // n counts the cards from fromCard up to from.last.
            int n = from.last - fromCard;
            int nl = game.nLibre();
            // If into is empty, nLibre already counts it, so in both branches the limit is the
            // other free spots plus one. Example: two empty free cells and one empty cascade give
            // nl = 3, so four cards may go onto a non-empty cascade and three into the empty one.
            return n <= nl + (into.isEmpty() ? 0 : 1);
        }

    }

    // ///////////// STATISTIQUES ///////////////////////////////

    /**
     * Get the statistics of the Freecell game.
     */
    public static Stats stats() {
        return Stats.get("FREECELL");
    }

    /**
     * User won the current game : update statistics !
     */
    @Override
    public void registerWon() {
        Stats s = stats();
        s.nbr_parties_gagnees++;
        s.parties_gagnees_time_somme += chrono.time();
        // best_time and nbr_moves_min use 0 to mean "not set yet", so the first win records them
        // and later wins replace them only with lower values.
        if (s.best_time == 0 || s.best_time > chrono.time())
            s.best_time = chrono.time();
        s.sum_moves += State.moves();
        if (s.nbr_moves_min == 0 || s.nbr_moves_min > State.moves())
            s.nbr_moves_min = State.moves();
        s.save();
    }

    @Override
    public void registerNewGame() {
        Stats s = stats();
        s.nbr_parties_commencees++;
        s.save();
    }

    @Override
    public void removeNewGame() {
        Stats s = stats();
        // Undoes one count added by registerNewGame.
        s.nbr_parties_commencees--;
        s.save();
    }

    @Override
    public GoodJobNode mkGoodJob() {
        return new GoodJobNode(this);
    }

    @Override
    public void settings() {
        scene.dialog = new Settings(scene);
        scene.dialog.show();
    }

    @Override
    public Layer getBg() {
        return Layers.getBg();
    }

    @Override
    public void onRender() {
        super.onRender();
        if (message != null) {
            // f is the number of seconds since needDecks. The alpha rises from 0 to 1 during the
            // first second, holds at 1 until 2 s, and falls back to 0 by 3 s, after which the
            // message is dropped. Example: f = 2.5 gives an alpha of 0.5.
            float f = (float) (Clock.t - time) / 1000;

            if (f > 3) {
                message = null;
            } else {
                if (f < 2 && f > 1)
                    f = 1f;
                else if (f > 2)
                    f = 3 - f;
                // The message is centred horizontally at half the screen height.
                message.drawXYB((int) (Engine.getVirtualWidth() - message.getWidth())/2,
                        Engine.getVirtualHeight()/2, f);
            }
        }
    }

    @Override
    public void debug() {
    }

    /**
     * On first use, builds the message factory, adding a blur and a stroke to the StatsStyle
     * layers. It then stamps the current clock time and formats the nomoredeck resource with n,
     * which restarts the three-second fade in onRender.
     */
    public void needDecks(int n) {
        if (factoryMessages == null) {
            StatsStyle s = new StatsStyle();
            ((Blur) ((DecStyle) s.t1).t).blur(Engine.scalef(2f));
            ((StrokeStyler) ((TwoRenderTextStyle) s.t2).t1).setStroke(Engine.scalef(4f));

            factoryMessages = new FactoryText(s);
            s.setSize(Fonts.sizeMsg());
        }

        time = Clock.t;
        message = factoryMessages.makeFormat(Engine.getResString(R.string.nomoredeck),
                "" + n);
    }
}
