/*
 * Lays out the statistics table as two columns of text: labels centred at one sixth of the screen
 * width and their values at five sixths, each pair on the same row. Values are read from the saved
 * FreeCell statistics once, in the constructor, so showing changed figures needs a new instance.
 * The control's height is set to reach the lowest text, and onRenderProc draws every slot that was
 * filled.
 */
package com.jalreto.game.Freecell.gameObjects.solitaire;

import com.furnace.Engine;
import com.furnace.ui.Control;
import com.jalreto.game.Freecell.R;
import com.jalreto.game.Freecell.gameObjects.Stats;
import com.jalreto.game.Freecell.textStyles.StatsStyle;
import com.jalreto.game.cardsLib.Chrono;
import com.jalreto.game.lib.textSharing.FactoryText;
import com.jalreto.game.lib.textSharing.TextContent;

public class StatsDrawerContent extends Control {

    /**
     * One factory, with the default StatsStyle, serves all instances.
     */
    static FactoryText statsFactory = new FactoryText(new StatsStyle());

    TextContent[] txts;
    float[] xtxts;
    float[] ytxts;
    int screenWidth;
    Stats stats;

    public StatsDrawerContent() {

        screenWidth = Engine.getVirtualWidth();
        // Slots 2 to 8 hold labels and slots 9 to 15 hold the matching values; slots 0 and 1 stay
        // empty and are skipped when drawing.
        int n = 16;
        txts = new TextContent[n];
        xtxts = new float[n];
        ytxts = new float[n];

        int marginY = Engine.scalei(30);
        int y0 = 0;

        txts[2] = statsFactory.make(Engine.getResString(R.string.nbr_won));
        txts[3] = statsFactory.make(Engine.getResString(R.string.nbr_lost));
        txts[4] = statsFactory.make(Engine.getResString(R.string.percent));
        txts[5] = statsFactory.make(Engine.getResString(R.string.best_time));
        txts[6] = statsFactory.make(Engine.getResString(R.string.avg_time));
        txts[7] = statsFactory.make(Engine.getResString(R.string.min_moves));
        txts[8] = statsFactory.make(Engine.getResString(R.string.avg_moves));

        xtxts[2] = screenWidth / 6 - txts[2].getWidth() / 2f;
        xtxts[3] = screenWidth / 6 - txts[3].getWidth() / 2f;
        xtxts[4] = screenWidth / 6 - txts[4].getWidth() / 2f;
        xtxts[5] = screenWidth / 6 - txts[5].getWidth() / 2f;
        xtxts[6] = screenWidth / 6 - txts[6].getWidth() / 2f;
        xtxts[7] = screenWidth / 6 - txts[7].getWidth() / 2f;
        xtxts[8] = screenWidth / 6 - txts[8].getWidth() / 2f;

        // Label i sits on row i, with rows marginY apart.
        ytxts[2] = y0 + 2 * marginY;
        ytxts[3] = y0 + 3 * marginY;
        ytxts[4] = y0 + 4 * marginY;
        ytxts[5] = y0 + 5 * marginY;
        ytxts[6] = y0 + 6 * marginY;
        ytxts[7] = y0 + 7 * marginY;
        ytxts[8] = y0 + 8 * marginY;

        stats = FreecellGame.stats();

        // Time and move figures are made only after at least one win, so nothing divides by zero;
        // otherwise those value slots stay null and their rows show only the label.
        if (stats.nbr_parties_gagnees != 0) {
            txts[12] = statsFactory
                    .make(Chrono.format(stats.best_time));
        }
        txts[9] = statsFactory.make("" + stats.nbr_parties_gagnees);
        txts[10] = statsFactory.make(""
                + (stats.nbr_parties_commencees - stats.nbr_parties_gagnees));
        // Whole-number percentage of started games that were won: 3 wins out of 8 started give 300
        // / 8 = 37.
        if (stats.nbr_parties_commencees != 0)
            txts[11] = statsFactory.make(""
                    + stats.nbr_parties_gagnees * 100
                    / stats.nbr_parties_commencees, "%");
        if (stats.nbr_parties_gagnees != 0) {
            txts[13] = statsFactory.make(Chrono.format(stats.parties_gagnees_time_somme
                    / stats.nbr_parties_gagnees));
            txts[14] = statsFactory.make("" + stats.nbr_moves_min);
            txts[15] = statsFactory.make("" + stats.sum_moves
                    / stats.nbr_parties_gagnees);
        }

        for (int i = 9; i <= 15; i++) {
            if (txts[i] != null)
                xtxts[i] = screenWidth * 5 / 6 - txts[i].getWidth() / 2f;
        }

        // Value i goes on row i - 7, the row of label i - 7: wins (9) sit beside label 2 and
        // average moves (15) beside label 8.
        for (int i = 9; i <= 15; i++) {
            if (txts[i] != null) {
                ytxts[i] = y0 + (i - 7) * marginY;
            }
        }

        // The height grows to the bottom edge of the lowest text.
        for (int i = 0; i < xtxts.length; i++) {
            if (txts[i] != null)
                setHeight(Math.max(getHeight(), ytxts[i] + txts[i].getHeight()));
        }
    }

    @Override
    public void onRenderProc() {

        for (int i = 0; i < txts.length; i++) {
            if (txts[i] != null)
                txts[i].drawXY((int) xtxts[i], (int) ytxts[i]);
        }
    }
}
