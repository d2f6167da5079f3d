/*
 * Loads and saves six game statistics for one key prefix in the default shared preferences of the
 * engine's context. get returns the entry already held in map for that prefix, or else builds a
 * new Stats whose fields are read from keys formed as prefix + "Stats_" + field name, each 0 when
 * absent. save writes the same six keys back and commits them, so different prefixes keep separate
 * counters side by side in one preferences file.
 */
package com.jalreto.game.Freecell.gameObjects;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.furnace.Engine;

import java.util.HashMap;

public class Stats {
    private static HashMap<String, Stats> map = new HashMap<String, Stats>();
    String prefix;
    public long parties_gagnees_time_somme;
    public int nbr_parties_gagnees, nbr_parties_commencees, nbr_moves_min, sum_moves;
    public long best_time;

    public Stats(String prefix) {
        super();
        this.prefix = prefix;
    }

    public static Stats get(String prefix) {
        Stats out = map.get(prefix);
        if (out != null) {
            return out;
        }
        out = new Stats(prefix);
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(Engine.getContext());
        // Each key string here must match the one used in save exactly, or a saved value is never
        // read back and the field stays 0.
        out.parties_gagnees_time_somme = settings.getLong(prefix + "Stats_parties_gagnees_time_somme", 0);
        out.nbr_parties_gagnees = settings.getInt(prefix + "Stats_nbr_parties_gagnees", 0);
        out.nbr_parties_commencees = settings.getInt(prefix + "Stats_nbr_parties_commencees", 0);
        out.best_time = settings.getLong(prefix + "Stats_best_time", 0);
        out.nbr_moves_min = settings.getInt(prefix + "Stats_nbr_moves_min", 0);
        out.sum_moves = settings.getInt(prefix + "Stats_sum_moves", 0);
        return out;
    }

    public void save() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(Engine.getContext());
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(prefix + "Stats_parties_gagnees_time_somme", parties_gagnees_time_somme);
        editor.putInt(prefix + "Stats_nbr_parties_gagnees", nbr_parties_gagnees);
        editor.putInt(prefix + "Stats_nbr_parties_commencees", nbr_parties_commencees);
        editor.putLong(prefix + "Stats_best_time", best_time);
        editor.putInt(prefix + "Stats_nbr_moves_min", nbr_moves_min);
        editor.putInt(prefix + "Stats_sum_moves", sum_moves);
        // commit writes synchronously and returns only once the values are stored, so they are
        // persisted when save returns.
        editor.commit();
    }

    public String getKey() {
        return prefix;
    }

}
