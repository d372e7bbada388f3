/*
 * A static list of listeners; dispatch calls each one in registration order with the same event
 * data.
 */
package events;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import listeners.EventListener;

/** Hands each analytics event to every registered listener. */
public class EventRegistry {

    /**
     * Copy-on-write lets a listener register during dispatch without breaking the loop, which
     * walks a snapshot; a listener added twice is called twice.
     */
    private static final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();

    public static void register(EventListener listener) {
        listeners.add(listener);
    }

    public static void dispatch(Context context, String event, Map<String, String> property, int value) {
        for (EventListener listener : listeners) {
            listener.onEventValue(context, event, property, value);
        }
    }
}
