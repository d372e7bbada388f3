/*
 * Stand-in for FirebaseApp (a sign-in and messaging service, not rebuilt): bG initialises the
 * default app for a context.
 */
package com.google.firebase;

import android.content.Context;
import android.util.Log;

public class c_2 {

    private static c_2 defaultApp;
    private final Context context;

    private c_2(Context context) {
        this.context = context;
    }

    public static c_2 bG(Context context) {
        if (defaultApp == null) {
            defaultApp = new c_2(context.getApplicationContext() != null ? context.getApplicationContext() : context);
            Log.i("FirebaseApp", "initialized for " + defaultApp.context.getPackageName());
        }
        return defaultApp;
    }
}
