/*
 * The callback that EventRegistry.dispatch calls for every event, with its properties and int
 * value.
 */
package listeners;

import android.content.Context;

import java.util.Map;

/** Receives every analytics event sent through events.EventRegistry. */
public interface EventListener {
    void onEventValue(Context context, String event, Map<String, String> property, int value);
}
