/*
 * Writes verbose and error messages to the Android log under the tag "Login".
 */
package util;

import android.util.Log;

/** Logging for the sign-in code, under one tag. */
public class Logger {

    private static final String TAG = "Login";

    public static void v(String msg) {
        Log.v(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
