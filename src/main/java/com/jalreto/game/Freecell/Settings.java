/*
 * Builds and runs the settings dialog, opened either from Home or from a GameScene. init stacks
 * five rows in a List: sound, time and moves check rows, a label, and the background picker. The
 * check-row callbacks write to the engine or to SettingsParam and, inside a game, also update the
 * live display. transition slides the list and title in from the right while the background is
 * drawn with the same progress. onHide tells whichever owner is set to drop its reference to the
 * dialog.
 */
package com.jalreto.game.Freecell;

import com.furnace.Engine;
import com.furnace.Layer;
import com.furnace.Text;
import com.furnace.ui.Control;
import com.jalreto.game.Freecell.Params.BgParams;
import com.jalreto.game.Freecell.Params.CheckBoxCallBack;
import com.jalreto.game.Freecell.Params.CheckBoxLegended;
import com.jalreto.game.Freecell.Params.ControlText;
import com.jalreto.game.Freecell.textStyles.StyleTitleDialog;
import com.jalreto.game.lib.CheckBox;
import com.jalreto.game.lib.List;
import com.jalreto.game.lib.transition.TransitionNode;

public class Settings extends TransitionNode {
	int screenWidth, screenHeight, bgWidth, bgHeight, lstX0, lstY0;
	public Layer bgDialog;
	Layer barre, cursor;
	Text text;
	int txtY, hlst;
	float decX;
	float transitionProgress;
	List<Control> lst;
    GameScene scene;
    Home home;

	public Settings(Home winHome) { // in home
		super("Settings");
		home = winHome;
		init();
	}

	public Settings(GameScene scene) { // in game
		super("Settings");
		this.scene = scene;
		init();
	}

	public void init() {
		barre = Layers.getBarre();
		cursor = Layers.getCurseur();
		screenWidth = Engine.getVirtualWidth();
		screenHeight = Engine.getVirtualHeight();
		bgDialog = Layers.getBg();
		text = Text.create(Engine.getResString(R.string.settings));
		// The title sits one and a half text heights below the top of the centred background: with
		// a screen 1280 high, a background 1000 high and text 40 high, this gives 140 + 60 = 200.
		txtY = (int) (((screenHeight - bgDialog.getHeight()) / 2) + text.getHeight() * 1.5);
		text.setStyle(new StyleTitleDialog());
		
				
		int margin = Engine.scalei(10);
		int wlst = bgDialog.getWidth() - margin* 2;

		         	
		CheckBoxCallBack onClickSound = new CheckBoxCallBack() {
			public void onChange(CheckBox c) {
				Engine.setSFXEnabled(c.active);
			}
		};
		
		CheckBoxCallBack onClickTime = new CheckBoxCallBack() {
			public void onChange(CheckBox c)
			{
				SettingsParam sp = SettingsParam.get();
				sp.time = c.active;
				sp.save();

				// From Home no game exists, so the choice is only saved.
				if(null != scene)
					scene.game.showTime(c.active);

			}
		};		
		
		CheckBoxCallBack onClickMoves = new CheckBoxCallBack() {
			public void onChange(CheckBox c)
			{
				SettingsParam sp = SettingsParam.get();
				sp.moves = c.active;
				sp.save();
							
				if(null != scene)
					scene.game.showMoves(c.active);

			}
		};
				
		int n=0;
		int d=0;
		SettingsParam sp = SettingsParam.get();
		Control[] params = new Control[5];
		// d walks these four in order, one per decorated row; the modulo wraps back to the first
		// after four rows.
		Layer[] decos = {
				Layers.getDecoPic(),
				Layers.getDecoCoeur(),
				Layers.getDecoTrefle(),
				Layers.getDecoCarreau()
			};
		
		CheckBoxLegended sound = new CheckBoxLegended(decos[d++%decos.length], R.string.sound, wlst, onClickSound);
		params[n++] = sound;
		if (Engine.isSFXEnabled())
			sound.box.active();

		
		
		CheckBoxLegended time = new CheckBoxLegended(decos[d++%decos.length], R.string.set_time, wlst, onClickTime);
		params[n++] = time;
		if (sp.time)
			time.box.active();

		CheckBoxLegended moves = new CheckBoxLegended(decos[d++%decos.length], R.string.set_moves, wlst, onClickMoves);
		params[n++] = moves;
		if (sp.moves)
			moves.box.active();
		
		// Built before the label that comes ahead of it in the list, because its constructor
		// already calls select, which writes this dialog's bgDialog.
		BgParams bgParams = new BgParams(wlst, this);
		params[n++] = new ControlText(decos[d++%decos.length], R.string.chose_bg);
		params[n++] = bgParams;
		
		lstX0 = (screenWidth - bgDialog.getWidth()) / 2 +  margin;
		
		lstY0 = (int) (txtY + text.getHeight());
		
		// The list takes the height left under the title, down to the bottom of the centred
		// background.
		hlst = (screenHeight - bgDialog.getHeight()) / 2 + bgDialog.getHeight() - lstY0;
		lst = new List<Control>(params, lstX0, lstY0, wlst, hlst);
	    addChild(lst);
	}

	public void transition(float progress) {
		// At progress 0 the list and title sit one screen width to the right; at 1 the offset is
		// zero.
		decX = screenWidth * (1 - progress);
		transitionProgress = progress;
		lst.setX(lstX0 + decX);
	}

	@Override
	public void onAction() {
		for (Control c : lst.lst) {
			c.onAction();
		}
	}
	
	@Override
	public void onRender() {
		bgDialog.drawXYWHB(0, 0, bgDialog.getWidth(), bgDialog.getHeight(), transitionProgress);
		super.onRender();
		
	}

	@Override
	public void onRenderProc() {
		text.drawXY((int) (decX + (screenWidth - text.getWidth()) / 2f), txtY);
	}
	
	@Override
	public void onHide() {
		super.onHide();
		// Each constructor sets only one of home and scene, so only that owner is told.
		if (home != null)
			home.removeDialogRef();
		if (scene != null) {
			scene.barre.right();
			scene.removeDialogRef();
		}
	}
}
