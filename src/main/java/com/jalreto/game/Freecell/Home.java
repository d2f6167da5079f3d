/*
 * Builds and runs the home menu of a card game: a framed logo, a play button that hands control to
 * the game scene, a more-games button, a column of icon buttons on the right edge, and two promo
 * buttons with icons beside the more-games button. The dialog field holds at most one open dialog
 * (settings, stats, quit or continue-game). While it is set, actions go to that dialog rather than
 * to the menu, it is drawn above the menu, and the back key hides it instead of opening a quit
 * dialog. Clock.t is refreshed on construction, on each action and on each render. The progress
 * passed to transition is kept and used to draw the frame and the logo.
 */
package com.jalreto.game.Freecell;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.furnace.Engine;
import com.furnace.Layer;
import com.furnace.LayerManager;
import com.jalreto.game.Freecell.gameObjects.DialogContinueGame;
import com.jalreto.game.Freecell.gameObjects.QuitDialog;
import com.jalreto.game.Freecell.gameObjects.solitaire.StatsDrawer;
import com.jalreto.game.cardsLib.Clock;
import com.jalreto.game.cardsLib.Deck;
import com.jalreto.game.cardsLib.State;
import com.jalreto.game.lib.AppOfDayButton;
import com.jalreto.game.lib.Button2bg;
import com.jalreto.game.lib.EControl;
import com.jalreto.game.lib.GameActivity;
import com.jalreto.game.lib.transition.TransitionNode;
import com.jalreto.game.lib.transition.TransitionScene;
import com.jalreto.mmusia.activities.MMUSIAMoreGamesActivity;

public class Home extends TransitionScene {

	public GameScene game;

	/**
	 * Written by transition and read once per frame by onRender for both the frame and the logo.
	 */
	float transitionProgress;
	Layer logo, cadre;
	int s_w, s_h;
	AppOfDayButton appOfDayPic;
	/**
	 * The one open dialog, or null; opening another replaces the reference, and removeDialogRef
	 * clears it.
	 */
	TransitionNode dialog;


	/**
	 * Any exception from Deck.cleanDecks is printed and swallowed, so building or reshowing the
	 * menu does not fail because of it.
	 */
	public void loadAnim() {
		try {
			Deck.cleanDecks();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	public Home(final GameScene game) {
		loadAnim();
		Clock.t = SystemClock.elapsedRealtime();
		this.game = game;
		this.logo = Layers.getLogo();
		this.cadre = new ComposedLayer(Layers.getCadreHaut(), Layers.getCadreBas(),
									    Layers.getCadreGauche(), Layers.getCadreDroite());
		s_w = Engine.getVirtualWidth();
		s_h = Engine.getVirtualHeight();
		TxtBtn btnPlay = new TxtBtn() {
			@Override
			protected Layer getBgBtnOn() {
				return Layers.getBtnPlayOn();
			}
			@Override
			protected Layer getBgBtnOff() {
				return Layers.getBtnPlayOff();
			}
			@Override
			public void onTouchUp(int x, int y) {
				super.onTouchUp(x, y);
				Home.this.play();
			}
		};
		btnPlay.setText(Engine.getResString(R.string.play));
		TxtBtn more_games = new TxtBtn(){
			protected Layer getBgBtnOn(){return Layers.getBtnMoreGamesOn();}
			protected Layer getBgBtnOff(){return Layers.getBtnMoreGamesOff();}
			public void onTouchUp(int x, int y){
				super.onTouchUp(x, y);
				Context c = Engine.getActivity();
				Intent intent = new Intent(c, MMUSIAMoreGamesActivity.class);
				c.startActivity(intent);
			}
		};
		more_games.setText(Engine.getResString(R.string.more_games));
		// onRender draws the frame at (marginTop, marginTop), so its left edge equals the gap
		// above it; adding dec centres the buttons within the frame rather than from x = 0.
		// Example: height 480 and frame 440 give dec = 20.
		int dec = (Engine.getVirtualHeight() - cadre.getHeight()) / 2;
		btnPlay.setX((cadre.getWidth() - btnPlay.getWidth()) / 2f + dec);
		more_games.setX((cadre.getWidth() - more_games.getWidth()) / 2f + dec);
		int ndec = 9;
		// Space left between the logo and the frame's bottom edge, after both button heights,
		// split into 9 parts. Example: height 480, frame 440, logo 150, buttons 60 each: (460 -
		// 150 - 60 - 60) / 9 = 21, so play goes at y 171 and more games at 150 + 60 + 168 = 378.
		int margin = (int) (s_h - ((s_h - cadre.getHeight()) / 2) - logo.getHeight() - btnPlay.getHeight() - more_games.getHeight()) / ndec;
		btnPlay.setY(logo.getHeight() + margin );
		more_games.setY(logo.getHeight() + btnPlay.getHeight() + margin*8);
		Button2bg facebook = new Btn() {
			@Override
			protected Layer lay() { return Layers.getBtnFacebook(); }
			@Override
			void onClick() {
				App.showFacebookPage("Home");
			}
		};
		Button2bg share = new Btn() {
			@Override
			protected Layer lay() { return Layers.getBtnShare(); }
			@Override
			void onClick() {
				((GameActivity) Engine.getActivity()).share("Home");
			}
		};
		Button2bg settings = new Btn() {
			@Override
			protected Layer lay() { return Layers.getBtnSettings(); }
			@Override
			void onClick() {
				Home.this.dialog = new Settings(Home.this);
				Home.this.dialog.show();
			}
		};
		Button2bg score = new Btn() {
			@Override
			protected Layer lay() { return Layers.getBtnScore(); }
			@Override
			void onClick() {
				Home.this.score();
			}
		};
		Button2bg appOfDay = new Btn() {
			@Override
			protected Layer lay() { return Layers.getBtnApps(); }
			@Override
			void onClick() {
				Home.this.appOfDayPic.onTouchDown(0, 0);
			}
		};
		addChild(facebook);
		addChild(share);
		addChild(settings);
		addChild(score);
		addChild(appOfDay);
		addChild(btnPlay);
		addChild(more_games);
		facebook.setX(s_w - facebook.getWidth());
		share.setX(s_w - share.getWidth());
		settings.setX(s_w - settings.getWidth());
		appOfDay.setX(s_w - appOfDay.getWidth());
		score.setX(s_w - score.getWidth());
		// Reads the Y values of play and more games, so it must come after they are set above.
		EControl.valign(0, btnPlay.getY(), more_games.getY() + more_games.getHeight(), facebook, share, settings, score);
		appOfDay.setY((facebook.getY() - appOfDay.getHeight()) / 2f);
		EControl.valign(0, (s_h - cadre.getHeight()) / 2, (s_h + cadre.getHeight()) / 2, appOfDay, facebook, share, settings, score);
		EControl.valign(0.8f, logo.getHeight(), (s_h + cadre.getHeight()) / 2, btnPlay, more_games);
		// The icon is 40 scaled units square and centred inside the apps button; that button's
		// onClick forwards a touch at (0, 0) to it.
		final int iconSize = Engine.scalei(40);
		appOfDayPic = new AppOfDayButton((appOfDay.getWidth() - iconSize) / 2f, (appOfDay.getHeight() - iconSize) / 2f, iconSize, iconSize);
		appOfDayPic.setEnabled(false);
		appOfDay.addChild(appOfDayPic);
		// If a saved game exists, the continue dialog opens at once, before the menu is first
		// rendered.
		State savedState = State.load();
		if (savedState != null) {
			dialog = new DialogContinueGame(savedState, this);
			dialog.show();
		}
		
		// Solitaire icon
		Button2bg solitaireIcon = new Button2bg() {
			@Override
			protected Layer getBgBtnOn() { return LayerManager.get(K.SOLITAIRE); }
			@Override
			protected Layer getBgBtnOff() { return LayerManager.get(K.SOLITAIRE); }
			public void onTouchUp(int x, int y) {
				super.onTouchUp(x, y);
			}
		};
		
		
		// Spider icon
		Button2bg spiderIcon = new Button2bg() {
			@Override
			protected Layer getBgBtnOn() { return LayerManager.get(K.SPIDER); }
			@Override
			protected Layer getBgBtnOff() { return LayerManager.get(K.SPIDER); }
			public void onTouchUp(int x, int y) {
				super.onTouchUp(x, y);
			}
		};
		
		// promo buttons
		Button2bg solitairePromo = new Button2bg() {
			@Override
			protected Layer getBgBtnOn() { return Layers.getBtnPromoOn(); }
			@Override
			protected Layer getBgBtnOff() { return Layers.getBtnPromoOff(); }
			public void onTouchUp(int x, int y) {
				super.onTouchUp(x, y);
				((GameActivity) Engine.getActivity()).openMarketTo("com.jalreto.game.Solitaire", "Home");
			}
		};
		solitairePromo.addLabel("more games");
		Button2bg spiderPromo = new Button2bg() {
			@Override
			protected Layer getBgBtnOn() { return Layers.getBtnPromoOn(); }
			@Override
			protected Layer getBgBtnOff() { return Layers.getBtnPromoOff(); }
			public void onTouchUp(int x, int y) {
				super.onTouchUp(x, y);
				((GameActivity) Engine.getActivity()).openMarketTo("com.jalreto.game.SpiderSolitaire", "Home");
			}
		};
		spiderPromo.addLabel("more games");
		// Order matters: solitairePromo's Y needs solitaireIcon's Y, then solitaireIcon's X needs
		// solitairePromo's X. spiderIcon and spiderPromo follow the same chain.
		solitaireIcon.setY(more_games.getY() + (more_games.getHeight() - solitaireIcon.getHeight()) / 2f);
		// The Solitaire promo overlaps the left edge of more games by 14 scaled units, and the
		// Spider promo overlaps its right edge by the same amount.
		solitairePromo.setX(more_games.getX() - solitairePromo.getWidth() + Engine.scalei(14));
		solitairePromo.setY(solitaireIcon.getY() + solitaireIcon.getHeight() / 2f - solitairePromo.getHeight() / 2f);
		solitaireIcon.setX(solitairePromo.getX() + solitairePromo.getWidth() / 2f - solitaireIcon.getWidth() / 2f);
		spiderIcon.setY(more_games.getY() + (more_games.getHeight() - spiderIcon.getHeight()) / 2f);
		spiderPromo.setX(more_games.getX() + more_games.getWidth() - Engine.scalei(14));
		spiderPromo.setY(spiderIcon.getY() + spiderIcon.getHeight() / 2f - spiderPromo.getHeight() / 2f);
		spiderIcon.setX(spiderPromo.getX() + spiderPromo.getWidth() / 2f - spiderIcon.getWidth() / 2f);
		
		addChild(solitairePromo);
		addChild(solitaireIcon);
		addChild(spiderPromo);
		addChild(spiderIcon);
	}

	/**
	 * Replaces any dialog reference with a stats drawer and shows it.
	 */
	protected void score() {
		dialog = new StatsDrawer(this);
		dialog.show();
	}

	/**
	 * The game is enabled and made visible before the engine switches to it. Hiding this scene
	 * passes false to setVisible, so loadAnim does not run here.
	 */
	public void play() {
		game.setEnabled(true);
		game.setVisible(true);
		setEnabled(false);
		setVisible(false);
		Engine.setScene(game);
	}

	@Override
	public void transition(float progress) {
		transitionProgress = progress;
	};

	@Override
	public void onAction() {
		Clock.t = SystemClock.elapsedRealtime();
		if (dialog != null) {
			dialog.onAction();
			super.onActionTestBackButton();
		} else {
			super.onAction();
		}
	};

	/**
	 * Drawing order is background, frame, children, logo, then the dialog last, so the dialog
	 * covers everything else. The logo sits a third of its height from the top, centred over the
	 * frame.
	 */
	public synchronized void onRender() {
		Clock.t = SystemClock.elapsedRealtime();
		Layer bg = Layers.getBg();
		bg.draw();
		final float progress = transitionProgress;

		int marginTop = (s_h - cadre.getHeight()) / 2;
		cadre.drawXYWHB(marginTop, marginTop, cadre.getWidth(), cadre.getHeight(), progress);

		super.onRender();

		logo.drawXYWHB((cadre.getWidth() - logo.getWidth()) / 2 + marginTop, logo.getHeight() / 3, logo.getWidth(), logo.getHeight(), progress);
		if (dialog != null) {
			dialog.onRender();
		}
	};

	/**
	 * A back press during the dialog's show or hide animation is ignored. This method does not
	 * clear the reference; that happens through removeDialogRef.
	 */
	@Override
	public void goBack() {
		if (dialog != null) {
			if (!dialog.inTransition()) {
				dialog.hide();
			}
		} else {
			dialog = new QuitDialog(this);
			dialog.show();
		}
	}

	@Override
	public void setVisible(boolean b) {
		super.setVisible(b);
		if (b) {
			loadAnim();
		}
	}
	
	/**
	 * Once cleared, onAction reaches the menu again and back opens a quit dialog.
	 */
	public void removeDialogRef() {
		this.dialog = null;
	}
}
