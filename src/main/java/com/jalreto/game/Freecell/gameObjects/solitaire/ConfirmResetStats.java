/*
 * Full-screen confirmation dialog offering to reset the statistics of a StatsDrawer, with a reset
 * button and a cancel button. Reset hides the dialog and calls drawer.resetConfirmed(), while
 * cancel only hides it. Showing the dialog turns ads on and hiding turns them off, and onHide
 * clears drawer.dialog once the dialog has gone. The transition slides the whole node in from the
 * left, and the background is drawn with the same progress value.
 */
package com.jalreto.game.Freecell.gameObjects.solitaire;

import com.furnace.Engine;
import com.furnace.Layer;
import com.jalreto.game.Freecell.App;
import com.jalreto.game.Freecell.Layers;
import com.jalreto.game.Freecell.R;
import com.jalreto.game.Freecell.TxtBtn;
import com.jalreto.game.lib.EControl;
import com.jalreto.game.lib.transition.TransitionNode;

public class ConfirmResetStats extends TransitionNode {
    static TxtBtn reset, back;
    Layer background;
    StatsDrawer drawer;

    public ConfirmResetStats(final StatsDrawer drawer) {
        super("ConfirmResetStats");
        try {
            background = Layers.getBg();
            System.gc();

            this.drawer = drawer;

            reset = new TxtBtn() {

                @Override
                protected Layer getBgBtnOn() {
                    return Layers.getBtnSmallOn();
                }

                @Override
                protected Layer getBgBtnOff() {
                    return Layers.getBtnSmallOff();
                }

                @Override
                public void onTouchUp(int x, int y) {
                    super.onTouchUp(x, y);
                    App.hideAds();
                    ConfirmResetStats.this.hide();
                    ConfirmResetStats.this.drawer.resetConfirmed();
                }
            };
            reset.setText(Engine.getResString(R.string.reset));
            back = new TxtBtn() {

                @Override
                protected Layer getBgBtnOn() {
                    return Layers.getBtnSmallOn();
                }

                @Override
                protected Layer getBgBtnOff() {
                    return Layers.getBtnSmallOff();
                }

                @Override
                public void onTouchUp(int x, int y) {
                    super.onTouchUp(x, y);
                    ConfirmResetStats.this.hide();
                }
            };
            back.setText(Engine.getResString(R.string.cancel));

            EControl.valign(.5f, 0, Engine.getVirtualHeight(), reset, back);

            // freeSpace is the virtual width left after 300 dp; a button at least that wide has
            // its background squeezed to fit, e.g. freeSpace 200 and width 250 give a scale of
            // 0.8, and calibre is then called on each button.
            if (freeSpace <= back.getWidth()) {
                back.setBgScaleX(freeSpace / back.getWidth());
                reset.setBgScaleX(freeSpace / reset.getWidth());
                back.calibre();
                reset.calibre();
            }

            // Centres each button horizontally within freeSpace, not within the full virtual
            // width.
            back.setX((freeSpace - back.getWidth()) / 2);
            reset.setX((freeSpace - reset.getWidth()) / 2);

            addChild(back);
            addChild(reset);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHide() {
        super.onHide();
        drawer.dialog = null;
    }

    @Override
    public void hide() {
        super.hide();
        App.hideAds();
    }

    @Override
    public void show() {
        super.show();
        App.showAds();
    }

    /**
     * Field initialisers run before the constructor body, so freeSpace is already set when the
     * constructor reads it.
     */
    float freeSpace = Engine.getVirtualWidth() - Engine.Screen2BufferX(Engine.dpi(300));

    float progress;

    @Override
    public void transition(float f) {
        progress = f;
        // f = 0 places the node one virtual width off to the left and f = 1 places it at x = 0;
        // progress keeps f for onRender.
        setX((f - 1) * Engine.getVirtualWidth());
    }

    @Override
    public void onRender() {
        background.drawXYWHB(0, 0, background.getWidth(), background.getHeight(), progress);
        super.onRender();
    }
}
