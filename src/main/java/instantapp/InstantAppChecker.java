package instantapp;

import android.content.Context;

import com.google.android.gms.common.util.PlatformVersion;

/**
 * Caches one answer for one application context. Passing a different application context triggers
 * a fresh check.
 */
public class InstantAppChecker {
    private static Context cachedContext = null;
    private static Boolean cachedResult = null;

    /**
     * Checks whether the context is in an instant app.
     *
     * @param context the context to check
     * @return true if the context is in an instant app, false otherwise
     */
    public static synchronized boolean isInstantApp(Context context) {
        // Both the method and the block lock the class; the inner lock is reentrant, so it doesn't
        // block.
        boolean result;
        synchronized (InstantAppChecker.class) {
            Context applicationContext = context.getApplicationContext();
            if (cachedContext == null || cachedResult == null || cachedContext != applicationContext) {
                cachedResult = null;
                // When PlatformVersion.isAtLeastO() is true, PackageManager decides. Otherwise the
                // result depends only on whether the runtime class can be loaded.
                if (PlatformVersion.isAtLeastO()) {
                    cachedResult = applicationContext.getPackageManager().isInstantApp();
                } else {
                    try {
                        context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                        cachedResult = true;
                    } catch (ClassNotFoundException e) {
                        cachedResult = false;
                    }
                }
                cachedContext = applicationContext;
                result = cachedResult;
            } else {
                result = cachedResult;
            }
        }
        return result;
    }
}
