/*
 * Passes the message to Android's Log.v under the caller's tag.
 */
package logging;

import android.util.Log;

/** Verbose logging for the video ad module. */
public class Logger {

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }
}
