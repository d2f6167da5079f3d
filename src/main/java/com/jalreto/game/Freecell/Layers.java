/*
 * Holds the image layers the Freecell screens draw, each fetched once from LayerManager by a K key
 * into a static field when the class is first initialized. Static initializers run in textual
 * order, so fields declared below the methods are loaded at that time too. The instance getters
 * meet the LayerRes contract and the static getters serve menus and buttons. Two layers follow
 * SettingsParam: the background, which is cached with the setting index it was built from and
 * reloaded by setBg when that index changes, and the card back, which is looked up by name on
 * every call.
 */
package com.jalreto.game.Freecell;

import com.furnace.Layer;
import com.furnace.LayerManager;
import com.jalreto.game.cardsLib.LayerRes;
import com.jalreto.game.lib.LayersUtils;

public class Layers implements LayerRes {

	/**
	 * Background keys in the order of the bg setting, which indexes this array directly, so the
	 * setting must lie between 0 and 6.
	 */
	private final static int[] BACKGROUND = new int[] { K.BG_BG_1, K.BG_BG_2, K.BG_BG_3, K.BG_BG_4, K.BG_BG_5, K.BG_BG_6,
			K.BG_BG_7 };

	/**
	 * Setting index the cached background was built from; it starts at 0, and getBg_ compares it
	 * with the current setting.
	 */
	private static int bgi;
	/**
	 * Runs during class initialization while bg is still null, so getBg_ always loads here; getBg_
	 * also assigns bg itself, and this line stores the same layer again.
	 */
	private static Layer bg = getBg_();

	private static Layer Carreau = LayerManager.get(K.CARDS_IMG_CARREAU);
	private static Layer Coeur = LayerManager.get(K.CARDS_IMG_COEUR);
	private static Layer Pic = LayerManager.get(K.CARDS_IMG_PIC);
	private static Layer Trefle = LayerManager.get(K.CARDS_IMG_TREFLE);
	private static Layer CardBlack = LayerManager.get(K.CARDS_BLACK);
	private static Layer CardBottom = LayerManager.get(K.CARDS_CARTE_EMPLACEMENT);
	private static Layer CardBottomAs = LayerManager.get(K.CARDS_EMPLACEMENT_A);

	/**
	 * Call after the bg setting changes; getBg_ reloads only when the stored index differs or
	 * nothing is cached, so an unchanged setting keeps the current layer.
	 */
	public static void setBg() {
		bg = getBg_();
	}
	
	/**
	 * Returns the cached layer without checking the setting, so a changed setting only shows after
	 * setBg.
	 */
	public static Layer getBg() {
		if (bg == null) {
			bg = getBg_();
		}
		return bg;
	}

	private static Layer getBg_() {
		int nbgi = SettingsParam.get().bg;
		// Example: cached index 2, setting now 5, so bgi becomes 5, the old layer is freed and its
		// key released from LayerManager, then BACKGROUND[5] is fetched.
		if (bgi != nbgi || Layers.bg == null) {
			bgi = nbgi;
			if (Layers.bg != null) {
				Layers.bg.free();
				LayerManager.free(Layers.bg.getK());
			}
			Layers.bg = LayerManager.get(BACKGROUND[bgi]);
		}
		return Layers.bg;
	}

	/**
	 * Reads the cardsBottom setting on every call, so a new card-back choice applies at once.
	 */
	@Override
	public Layer getCardBack() {
		int index = SettingsParam.get().cardsBottom;
		return getCardBack(index);
	}
	
	/**
	 * Turns a zero-based index into a constant name: index 2 looks up CARDS_DOS_CARTE_DOS_3 on K
	 * through LayersUtils.res.
	 */
	public static Layer getCardBack(int index) {
		try {
			return LayerManager.get(LayersUtils.res(K.class,
				"CARDS_DOS_CARTE_DOS_" + (index + 1)));

		} catch (Throwable t) {
			// Any Throwable from the lookup is only printed, and control falls through to the
			// first card back.
			t.printStackTrace();
		}
		// Index 0 maps to CARDS_DOS_CARTE_DOS_1.
		return getCardBack(0);
	}
	
	/**
	 * These getters return layers cached at class initialization, so every call hands out the same
	 * shared instance.
	 */
	@Override
	public Layer getCarreau() {
		return Carreau;
	}

	@Override
	public Layer getCoeur() {
		return Coeur;
	}

	@Override
	public Layer getPic() {
		return Pic;
	}

	@Override
	public Layer getTrefle() {
		return Trefle;
	}

	@Override
	public Layer getCardBlack() {
		return CardBlack;
	}

	@Override
	public Layer getCardBottom() {
		return CardBottom;
	}

	public static Layer getCardBottomAs() {
		return CardBottomAs;
	}

	private static Layer Logo = LayerManager.get(K.LOGO);

	public static Layer getLogo() {
		return Logo;
	}

	private static Layer BtnOn = LayerManager.get(K.BTN_BUTTON_ON);

	public static Layer getBtnOn() {
		return BtnOn;
	}

	private static Layer BtnOff = LayerManager.get(K.BTN_BUTTON_OFF);

	public static Layer getBtnOff() {
		return BtnOff;
	}

	private static Layer BtnPlayOn = LayerManager.get(K.BTN_PLAY_ON);

	public static Layer getBtnPlayOn() {
		return BtnPlayOn;
	}

	private static Layer BtnPlayOff = LayerManager.get(K.BTN_PLAY_OFF);

	public static Layer getBtnPlayOff() {
		return BtnPlayOff;
	}

	private static Layer BtnFacebook = LayerManager.get(K.BTN_FACEBOOK);

	public static Layer getBtnFacebook() {
		return BtnFacebook;
	}

	private static Layer BtnSettings = LayerManager.get(K.BTN_SETTINGS);

	public static Layer getBtnSettings() {
		return BtnSettings;
	}

	private static Layer BtnShare = LayerManager.get(K.BTN_SHARE);

	public static Layer getBtnShare() {
		return BtnShare;
	}

	private static Layer BtnApps = LayerManager.get(K.BTN_APPS);

	public static Layer getBtnApps() {
		return BtnApps;
	}

	private static Layer BarreInterface = LayerManager.get(K.ELM_BARREINTERFACE);
	
	public static Layer getBarreInterface() {
		return BarreInterface;
	}
	
	/**
	 * Left and Right load the ON and OFF variants of the BTN_ARROWBARRE key.
	 */
	private static Layer Left = LayerManager.get(K.BTN_ARROWBARRE_ON);

	public static Layer getLeft() {
		return Left;
	}

	private static Layer Right = LayerManager.get(K.BTN_ARROWBARRE_OFF);

	public static Layer getRight() {
		return Right;
	}

	private static Layer BackOff = LayerManager.get(K.BTN_UNDO_OFF);

	public static Layer getBackOff() {
		return BackOff;
	}

	private static Layer BackOn = LayerManager.get(K.BTN_UNDO_ON);

	public static Layer getBackOn() {
		return BackOn;
	}

	private static Layer NextOff = LayerManager.get(K.BTN_REDO_OFF);

	public static Layer getNextOff() {
		return NextOff;
	}

	private static Layer NextOn = LayerManager.get(K.BTN_REDO_ON);

	public static Layer getNextOn() {
		return NextOn;
	}

	private static Layer RetryOff = LayerManager.get(K.BTN_RETRY_OFF);

	public static Layer getRetryOff() {
		return RetryOff;
	}

	private static Layer RetryOn = LayerManager.get(K.BTN_RETRY_ON);

	public static Layer getRetryOn() {
		return RetryOn;
	}

	private static Layer SettingsOff = LayerManager.get(K.BTN_SETTINGS_OFF);

	public static Layer getSettingsOff() {
		return SettingsOff;
	}

	private static Layer SettingsOn = LayerManager.get(K.BTN_SETTINGS_ON);

	public static Layer getSettingsOn() {
		return SettingsOn;
	}

	private static Layer BtnSmallOn = LayerManager.get(K.BTN_BUTTONSMALL_ON);

	public static Layer getBtnSmallOn() {
		return BtnSmallOn;
	}

	private static Layer BtnSmallOff = LayerManager.get(K.BTN_BUTTONSMALL_OFF);

	public static Layer getBtnSmallOff() {
		return BtnSmallOff;
	}

	private static Layer BtnScore = LayerManager.get(K.BTN_SCORE);

	public static Layer getBtnScore() {
		return BtnScore;
	}

	private static Layer One = LayerManager.get(K.ICN_COLOR1);

	public static Layer getOne() {
		return One;
	}

	private static Layer Two = LayerManager.get(K.ICN_COLOR2);

	public static Layer getTwo() {
		return Two;
	}

	private static Layer Three = LayerManager.get(K.ICN_COLOR3);

	public static Layer getThree() {
		return Three;
	}

	private static Layer Four = LayerManager.get(K.ICN_COLOR4);

	public static Layer getFour() {
		return Four;
	}

	private static Layer CheckBoxOn = LayerManager.get(K.BOX_SETTINGS_CHECKED);

	public static Layer getCheckBoxOn() {
		return CheckBoxOn;
	}

	private static Layer CheckBoxOff = LayerManager.get(K.BOX_SETTINGS);

	public static Layer getCheckBoxOff() {
		return CheckBoxOff;
	}
	
	private static Layer Barre = LayerManager.get(K.DEFILEMENT_BARRE_INGAME);
	
	public static Layer getBarre() {
		return Barre;
	}

	private static Layer Curseur = LayerManager.get(K.DEFILEMENT_CURSEUR);
	
	public static Layer getCurseur() {
		return Curseur;
	}

	private static Layer BgSelection = LayerManager.get(K.SELEC_CARTE_HOVER);

	public static Layer getBgSelection() {
		return BgSelection;
	}

	private static Layer CardsSelection = LayerManager.get(K.IMG_CARTECOLOR_HOVER);

	public static Layer getCardsSelection() {
		return CardsSelection;
	}

	private static Layer DecoCarreau = LayerManager.get(K.DECO_CARREAU);

	public static Layer getDecoCarreau() {
		return DecoCarreau;
	}

	private static Layer DecoCoeur = LayerManager.get(K.DECO_COEUR);

	public static Layer getDecoCoeur() {
		return DecoCoeur;
	}

	private static Layer DecoPic = LayerManager.get(K.DECO_PIC);

	public static Layer getDecoPic() {
		return DecoPic;
	}

	private static Layer DecoTrefle = LayerManager.get(K.DECO_TREFLE);

	public static Layer getDecoTrefle() {
		return DecoTrefle;
	}

	/**
	 * Named Back and Next to match the undo and redo getters above, where Back holds the BTN_UNDO
	 * keys and Next holds the BTN_REDO keys.
	 */
	private static Layer undo_disabled = LayerManager.get(K.BTN_UNDOGRAY_OFF);

	public static Layer getBackDisabled() {
		return undo_disabled;
	}

	private static Layer redo_disabled = LayerManager.get(K.BTN_REDOGRAY_OFF);

	public static Layer getNextDisabled() {
		return redo_disabled;
	}

	private static Layer CadreBas = LayerManager.get(K.CADRE_DECO_HOME_BAS);

	public static Layer getCadreBas() {
		return CadreBas;
	}

	private static Layer CadreDroite = LayerManager.get(K.CADRE_DECO_HOME_DROITE);

	public static Layer getCadreDroite() {
		return CadreDroite;
	}

	private static Layer CadreGauche = LayerManager.get(K.CADRE_DECO_HOME_GAUCHE);

	public static Layer getCadreGauche() {
		return CadreGauche;
	}

	private static Layer CadreHaut = LayerManager.get(K.CADRE_DECO_HOME_HAUT);

	public static Layer getCadreHaut() {
		return CadreHaut;
	}

	private static Layer BtnPromoOn = LayerManager.get(K.BTN_APPOFDAY_ON);

	public static Layer getBtnPromoOn() {
		return BtnPromoOn;
	}

	private static Layer BtnPromoOff = LayerManager.get(K.BTN_APPOFDAY_OFF);

	public static Layer getBtnPromoOff() {
		return BtnPromoOff;
	}

	private static Layer BtnMoreGamesOn = LayerManager.get(K.BTN_MOREGAMES_ON);

	public static Layer getBtnMoreGamesOn() {
		return BtnMoreGamesOn;
	}

	private static Layer BtnMoreGamesOff = LayerManager.get(K.BTN_MOREGAMES_OFF);

	public static Layer getBtnMoreGamesOff() {
		return BtnMoreGamesOff;
	}
}
