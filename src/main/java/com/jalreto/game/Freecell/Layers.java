package com.jalreto.game.Freecell;

import com.furnace.Layer;
import com.furnace.LayerManager;
import com.jalreto.game.cardsLib.LayerRes;
import com.jalreto.game.lib.LayersUtils;

/**
 * Every layer except the background is fetched once, at class initialization, and each getter
 * returns that same instance.
 */
public class Layers implements LayerRes {

	/**
	 * Indexed by the bg setting, so that setting must stay in 0..6 or the lookup throws.
	 */
	private final static int[] BACKGROUND = new int[] { 74, 75, 76, 77, 78, 79, 80 };

	/**
	 * Declared before bg and left at 0. The null check in getBg_ forces the first load even when
	 * the setting is also 0.
	 */
	private static int bgi;
	/**
	 * getBg_ assigns Layers.bg itself, so this initializer stores the same layer again.
	 */
	private static Layer bg = getBg_();

	private static Layer Carreau = LayerManager.get(84);
	private static Layer Coeur = LayerManager.get(85);
	private static Layer Pic = LayerManager.get(86);
	private static Layer Trefle = LayerManager.get(87);
	private static Layer CardBlack = LayerManager.get(81);
	private static Layer CardBottom = LayerManager.get(82);
	private static Layer CardBottomAs = LayerManager.get(83);

	/**
	 * Call this after the bg setting changes. The layer is only reloaded when the index differs
	 * from bgi.
	 */
	public static void setBg() {
		bg = getBg_();
	}
	
	public static Layer getBg() {
		if (bg == null) {
			bg = getBg_();
		}
		return bg;
	}

	private static Layer getBg_() {
		int nbgi = SettingsParam.get().bg;
		// Skips reloading when the setting is unchanged and a background is already held.
		if (bgi != nbgi || Layers.bg == null) {
			bgi = nbgi;
			// The old background is freed before the new one is loaded, so only one is held at a
			// time.
			if (Layers.bg != null) {
				Layers.bg.free();
				LayerManager.free(Layers.bg.getK());
			}
			Layers.bg = LayerManager.get(BACKGROUND[bgi]);
		}
		return Layers.bg;
	}

	/**
	 * Reads the setting on every call, so a new card back applies without reloading the class.
	 */
	@Override
	public Layer getCardBack() {
		int index = SettingsParam.get().cardsBottom;
		return getCardBack(index);
	}
	
	/**
	 * The resource is found by name, with index 0 giving "CARDS_DOS_CARTE_DOS_1". Any failure
	 * retries with index 0.
	 */
	public static Layer getCardBack(int index) {
		try {
			return LayerManager.get(LayersUtils.res(K.class,
				"CARDS_DOS_CARTE_DOS_" + (index + 1)));

		} catch (Throwable t) {
			t.printStackTrace();
		}
		return getCardBack(0);
	}
	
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

	private static Layer Logo = LayerManager.get(68);

	public static Layer getLogo() {
		return Logo;
	}

	private static Layer BtnOn = LayerManager.get(18);

	public static Layer getBtnOn() {
		return BtnOn;
	}

	private static Layer BtnOff = LayerManager.get(17);

	public static Layer getBtnOff() {
		return BtnOff;
	}

	private static Layer BtnPlayOn = LayerManager.get(25);

	public static Layer getBtnPlayOn() {
		return BtnPlayOn;
	}

	private static Layer BtnPlayOff = LayerManager.get(24);

	public static Layer getBtnPlayOff() {
		return BtnPlayOff;
	}

	private static Layer BtnFacebook = LayerManager.get(19);

	public static Layer getBtnFacebook() {
		return BtnFacebook;
	}

	private static Layer BtnSettings = LayerManager.get(32);

	public static Layer getBtnSettings() {
		return BtnSettings;
	}

	private static Layer BtnShare = LayerManager.get(35);

	public static Layer getBtnShare() {
		return BtnShare;
	}

	private static Layer BtnApps = LayerManager.get(5);

	public static Layer getBtnApps() {
		return BtnApps;
	}

	private static Layer BarreInterface = LayerManager.get(50);
	
	public static Layer getBarreInterface() {
		return BarreInterface;
	}
	
	private static Layer Left = LayerManager.get(7);

	public static Layer getLeft() {
		return Left;
	}

	private static Layer Right = LayerManager.get(6);

	public static Layer getRight() {
		return Right;
	}

	private static Layer BackOff = LayerManager.get(37);

	public static Layer getBackOff() {
		return BackOff;
	}

	private static Layer BackOn = LayerManager.get(38);

	public static Layer getBackOn() {
		return BackOn;
	}

	private static Layer NextOff = LayerManager.get(27);

	public static Layer getNextOff() {
		return NextOff;
	}

	private static Layer NextOn = LayerManager.get(28);

	public static Layer getNextOn() {
		return NextOn;
	}

	private static Layer RetryOff = LayerManager.get(29);

	public static Layer getRetryOff() {
		return RetryOff;
	}

	private static Layer RetryOn = LayerManager.get(30);

	public static Layer getRetryOn() {
		return RetryOn;
	}

	private static Layer SettingsOff = LayerManager.get(33);

	public static Layer getSettingsOff() {
		return SettingsOff;
	}

	private static Layer SettingsOn = LayerManager.get(34);

	public static Layer getSettingsOn() {
		return SettingsOn;
	}

	private static Layer BtnSmallOn = LayerManager.get(16);

	public static Layer getBtnSmallOn() {
		return BtnSmallOn;
	}

	private static Layer BtnSmallOff = LayerManager.get(15);

	public static Layer getBtnSmallOff() {
		return BtnSmallOff;
	}

	private static Layer BtnScore = LayerManager.get(31);

	public static Layer getBtnScore() {
		return BtnScore;
	}

	private static Layer One = LayerManager.get(52);

	public static Layer getOne() {
		return One;
	}

	private static Layer Two = LayerManager.get(55);

	public static Layer getTwo() {
		return Two;
	}

	private static Layer Three = LayerManager.get(58);

	public static Layer getThree() {
		return Three;
	}

	private static Layer Four = LayerManager.get(61);

	public static Layer getFour() {
		return Four;
	}

	private static Layer CheckBoxOn = LayerManager.get(2);

	public static Layer getCheckBoxOn() {
		return CheckBoxOn;
	}

	private static Layer CheckBoxOff = LayerManager.get(1);

	public static Layer getCheckBoxOff() {
		return CheckBoxOff;
	}
	
	private static Layer Barre = LayerManager.get(48);
	
	public static Layer getBarre() {
		return Barre;
	}

	private static Layer Curseur = LayerManager.get(49);
	
	public static Layer getCurseur() {
		return Curseur;
	}

	private static Layer BgSelection = LayerManager.get(69);

	public static Layer getBgSelection() {
		return BgSelection;
	}

	private static Layer CardsSelection = LayerManager.get(64);

	public static Layer getCardsSelection() {
		return CardsSelection;
	}

	private static Layer DecoCarreau = LayerManager.get(44);

	public static Layer getDecoCarreau() {
		return DecoCarreau;
	}

	private static Layer DecoCoeur = LayerManager.get(45);

	public static Layer getDecoCoeur() {
		return DecoCoeur;
	}

	private static Layer DecoPic = LayerManager.get(46);

	public static Layer getDecoPic() {
		return DecoPic;
	}

	private static Layer DecoTrefle = LayerManager.get(47);

	public static Layer getDecoTrefle() {
		return DecoTrefle;
	}

	/**
	 * The undo layer is exposed as getBackDisabled and the redo layer as getNextDisabled.
	 */
	private static Layer undo_disabled = LayerManager.get(36);

	public static Layer getBackDisabled() {
		return undo_disabled;
	}

	private static Layer redo_disabled = LayerManager.get(26);

	public static Layer getNextDisabled() {
		return redo_disabled;
	}

	private static Layer CadreBas = LayerManager.get(40);

	public static Layer getCadreBas() {
		return CadreBas;
	}

	private static Layer CadreDroite = LayerManager.get(41);

	public static Layer getCadreDroite() {
		return CadreDroite;
	}

	private static Layer CadreGauche = LayerManager.get(42);

	public static Layer getCadreGauche() {
		return CadreGauche;
	}

	private static Layer CadreHaut = LayerManager.get(43);

	public static Layer getCadreHaut() {
		return CadreHaut;
	}

	private static Layer BtnPromoOn = LayerManager.get(4);

	public static Layer getBtnPromoOn() {
		return BtnPromoOn;
	}

	private static Layer BtnPromoOff = LayerManager.get(3);

	public static Layer getBtnPromoOff() {
		return BtnPromoOff;
	}

	private static Layer BtnMoreGamesOn = LayerManager.get(23);

	public static Layer getBtnMoreGamesOn() {
		return BtnMoreGamesOn;
	}

	private static Layer BtnMoreGamesOff = LayerManager.get(22);

	public static Layer getBtnMoreGamesOff() {
		return BtnMoreGamesOff;
	}
}
