/*
 * Forwards one event and its single value to tools.Analytics unchanged, with the caller's context.
 */
package analytics;

import android.content.Context;

import tools.Analytics;

/** Counts an event with one value. */
public class EventCounter {

    public static void onEvent(Context context, String event, String value) {
        Analytics.onEvent(context, event, value);
    }
}
