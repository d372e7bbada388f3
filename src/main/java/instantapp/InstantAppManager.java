/*
 * Holds the context given to its constructor and nothing else.
 */
package instantapp;

import android.content.Context;

/** The instant-app manager shared through ManagerProvider, kept with its context. */
public class InstantAppManager {
    private final Context context;

    public InstantAppManager(Context context) {
        this.context = context;
    }
}
