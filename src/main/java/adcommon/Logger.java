package adcommon;

import android.util.Log;

/** Verbose logging for the ad and push code. */
public class Logger {

    /**
     * Passes the message to Android's Log.v under the caller's tag.
     */
    public static void verbose(String tag, String msg) {
        Log.v(tag, msg);
    }
}
