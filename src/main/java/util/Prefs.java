/*
 * Stores a string by handing the call straight to tools.Prefs.put.
 */
package util;

import android.content.Context;

/** The sign-in code's name for tools.Prefs. */
public class Prefs {

    public static void putString(Context context, String key, String value) {
        tools.Prefs.put(context, key, value);
    }
}
