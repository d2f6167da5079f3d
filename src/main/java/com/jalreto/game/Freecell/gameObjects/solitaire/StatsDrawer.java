/*
 * Full-screen panel that shows the FreeCell statistics and can reset them. reload() rebuilds its
 * children: a scrollable List holding a single StatsDrawerContent below the title, and a reset
 * button at the bottom that opens a confirmation dialog. While that dialog exists, frame updates
 * go only to it, it is drawn over the panel, and hide() closes it before the panel itself. The
 * panel slides vertically with its transition value and, when hidden, notifies whichever owner
 * opened it, Home or GameScene.
 */
package com.jalreto.game.Freecell.gameObjects.solitaire;

import com.furnace.Engine;
import com.furnace.Layer;
import com.furnace.Text;
import com.jalreto.game.Freecell.App;
import com.jalreto.game.Freecell.GameScene;
import com.jalreto.game.Freecell.Home;
import com.jalreto.game.Freecell.Layers;
import com.jalreto.game.Freecell.R;
import com.jalreto.game.Freecell.TxtBtn;
import com.jalreto.game.Freecell.gameObjects.Stats;
import com.jalreto.game.Freecell.textStyles.StyleGoodJob;
import com.jalreto.game.lib.List;
import com.jalreto.game.lib.transition.TransitionNode;

/**
 * Show the stats of the current user
 */
public class StatsDrawer extends TransitionNode {

    /**
     * Shared by every instance and created once, on the first reload.
     */
    static Text titre;

    Layer barre;
    Layer cursor;

    float alpha;
    int screenWidth;
    int screenHeight;

    List<StatsDrawerContent> lst;
    TxtBtn resetBtn;

    Layer background = Layers.getBg();
    Home home;
    TransitionNode dialog;

    /**
     * When the panel is opened from Home, onHide releases the Home dialog reference and hides ads.
     */
    public StatsDrawer(Home home) {
        super("StatsDrawer");
        this.home = home;
        reload();

        Engine.getTracker().track("Statistiques/Home");
    }

    GameScene gameScene;

    /**
     * When the panel is opened from a game scene, onHide shows ads and releases the scene's dialog
     * reference.
     */
    public StatsDrawer(GameScene gameScene) {
        super("StatsDrawer");
        dialog = null;
        this.gameScene = gameScene;
        reload();
        Engine.getTracker().track("Statistiques/GoodJob");
    }

    /**
     * removeAllChildren runs first, so each reload replaces the list and the button instead of
     * adding copies. The new StatsDrawerContent reads the current statistics when it is built.
     */
    public void reload() {
        barre = Layers.getBarre();
        cursor = Layers.getCurseur();
        removeAllChildren();

        screenWidth = Engine.getVirtualWidth();
        screenHeight = Engine.getVirtualHeight();

        if (titre == null) {
            titre = Text.createFromRes(R.string.stats);
            titre.setStyle(new StyleGoodJob());
        }

        resetBtn = new TxtBtn() {

            @Override
            protected Layer getBgBtnOn() {
                return Layers.getBtnSmallOn();
            }

            @Override
            protected Layer getBgBtnOff() {
                return Layers.getBtnSmallOff();
            }

            @Override
            public void onTouchDown(int x, int y) {
                super.onTouchDown(x, y);
                StatsDrawer.this.reset();
            }
        };

        resetBtn.setText(Engine.getResString(R.string.reset));
        resetBtn.setX((screenWidth - resetBtn.getWidth()) / 2f);
        resetBtn.setY(screenHeight - resetBtn.getHeight());

        StatsDrawerContent content = new StatsDrawerContent();

        // The list fills the space between the title and the reset button.
        addChild(lst = new List<StatsDrawerContent>(
                new StatsDrawerContent[] { content }, 0, titre.getHeight(),
                screenWidth, screenHeight - titre.getHeight()
                        - resetBtn.getHeight()));
        addChild(resetBtn);
    }

    protected void reset() {

        try {
            dialog = new ConfirmResetStats(this);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void resetConfirmed() {
        // A newly constructed Stats is saved under the same key, and the reload then rebuilds the
        // content from it.
        Stats s = new Stats(FreecellGame.stats().getKey());
        s.save();
        reload();
    }

    @Override
    public void transition(float alpha) {
        // An alpha of 1 puts the panel at y = 0, and an alpha of 0 puts it one screen height
        // lower. The value is also kept for blending in the render methods.
        setY((1f - (this.alpha = alpha)) * Engine.getVirtualHeight());
    }

    @Override
    public void onHide() {
        super.onHide();
        if (home != null) {
            home.removeDialogRef();
            App.hideAds();
        }
        if (gameScene != null) {
            App.showAds();
            gameScene.removeDialogRef();
        }
    }

    @Override
    public void hide() {
        // An open confirmation dialog is hidden first unless it is already animating; otherwise
        // the panel itself hides.
        if (dialog != null && !dialog.inTransition()) {
            dialog.hide();
        } else {
            super.hide();
        }
    }

    @Override
    public void onAction() {
        if (dialog != null) {
            dialog.onAction();
        } else {
            super.onAction();
        }
    }

    @Override
    public void onRender() {
        background.drawXYWHB(0, 0, background.getWidth(),
                background.getHeight(), alpha);
        super.onRender();

        if (dialog != null) {
            dialog.onRender();
        }
    }

    @Override
    public void onRenderProc() {
        titre.drawXY((int) ((screenWidth - titre.getWidth()) / 2f), 0);

        // The scroll bar sits at the right edge of the list, which is centred on the screen.
        int xBarre = (int) ((screenWidth + lst.getWidth()) / 2f)
                - cursor.getWidth();

        barre.drawXYWHB(xBarre, (int) lst.y0, barre.getWidth(),
                (int) lst.getHeight(), alpha);
        // The cursor moves from the list top down to the list height minus its own height.
        // Example: percent 0.5, a list height of 600 and a cursor height of 40 give y0 + 280.
        cursor.drawXYWHB(xBarre + (barre.getWidth() - cursor.getWidth()) / 2,
                (int) (lst.y0 + (lst.percent() * (lst.getHeight() - cursor
                        .getHeight()))), cursor.getWidth(),
                cursor.getHeight(), alpha);
    }
}
