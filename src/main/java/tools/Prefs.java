/*
 * Holds one static SharedPreferences that init() fills from App.instance, so init must wait until
 * App has set it.
 */
package tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.game.App;

/** The app's preferences. init() opens them for App.instance once App has set it. */
public class Prefs {

    private static SharedPreferences preferences;

    public static void init() {
        preferences = PreferenceManager.getDefaultSharedPreferences(App.instance);
    }

    public static void put(Context context, String key, String value) {
        // Before init() has run, this falls back to the default preferences of the given context,
        // so writes work either way; apply() saves in the background.
        SharedPreferences target = preferences != null ? preferences : PreferenceManager.getDefaultSharedPreferences(context);
        target.edit().putString(key, value).apply();
    }
}
