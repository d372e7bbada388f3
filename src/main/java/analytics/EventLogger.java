/*
 * Turns events into tools.Analytics calls; logEvent first flattens the Bundle into a map of
 * strings.
 */
package analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import tools.Analytics;

/** Logs an event with a Bundle of parameters, or with one value. */
public class EventLogger {

    public static void logEvent(Context context, String event, Bundle bundle) {
        Map<String, String> params = new HashMap<>();
        // A null bundle sends the event with an empty map, and String.valueOf turns a null value
        // into the text null.
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                params.put(key, String.valueOf(bundle.get(key)));
            }
        }
        Analytics.onEvent(context, event, params);
    }

    public static void onEvent(Context context, String event, String value) {
        Analytics.onEvent(context, event, value);
    }
}
