/*
 * Lazily creates one InstantAppManager per process and returns that same instance to every caller
 * of getManager.
 */
package instantapp;

import android.content.Context;

/**
 * Provides a shared InstantAppManager.
 */
public class ManagerProvider {
    private InstantAppManager manager = null;
    private static ManagerProvider instance = new ManagerProvider();
    private final synchronized InstantAppManager getOrCreateManager(Context context) {
        if (this.manager == null) {
            // The application context is preferred when present; whichever context the first
            // caller passes is the one the shared manager keeps.
            if (context.getApplicationContext() != null) {
                context = context.getApplicationContext();
            }
            this.manager = new InstantAppManager(context);
        }
        return this.manager;
    }
    public static InstantAppManager getManager(Context context) {
        return instance.getOrCreateManager(context);
    }
}
