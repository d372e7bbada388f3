/*
 * Forwards events to EventRegistry. The single-value form wraps its value in a one-entry map under
 * the key "value", which appears in logs as {value=...}.
 */
package tools;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

import events.EventRegistry;

/** Sends an event, with one value or a map of values, to the registered listeners. */
public class Analytics {

    public static void onEvent(Context context, String event, String value) {
        onEvent(context, event, Collections.singletonMap("value", value));
    }

    public static void onEvent(Context context, String event, Map<String, String> params) {
        EventRegistry.dispatch(context, event, params, 0);
    }
}
