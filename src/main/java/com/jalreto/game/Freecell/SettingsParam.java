/*
 * Holds the player's settings as one lazily built instance, loaded from the app's default shared
 * preferences on the first get and written back in full by save.
 */
package com.jalreto.game.Freecell;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.furnace.Engine;

public class SettingsParam {
	public boolean time;
	public boolean moves;
	public int bg;
	public int cardsBottom;
	
	private static SettingsParam instance = null;
	private SettingsParam() {
	}
	
	
	public static SettingsParam get() {
		if (instance != null)
			return instance;
		
		instance = new SettingsParam();
		
		// If reading fails, the instance keeps Java's defaults of zero and false, which match the
		// fallback values passed to each read.
		try {
			SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(Engine.getContext());
			instance.bg = settings.getInt("SETTINGS_bg", 0);
			instance.cardsBottom = settings.getInt("SETTINGS_cardsBottom", 0);
			instance.time = settings.getBoolean("SETTINGS_time", false);
			instance.moves = settings.getBoolean("SETTINGS_moves", false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return instance;
	}
	
	public void save() {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(Engine.getContext());
		SharedPreferences.Editor editor = settings.edit();
		
		editor.putInt("SETTINGS_bg", bg);
		editor.putInt("SETTINGS_cardsBottom", cardsBottom);
		editor.putBoolean("SETTINGS_time", time);
		editor.putBoolean("SETTINGS_moves", moves);
		// commit writes synchronously, so the values are stored when save returns.
		editor.commit();
	}
}
