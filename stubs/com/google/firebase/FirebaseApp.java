/*
 * Stand-in for FirebaseApp (a sign-in and messaging service, not rebuilt): initializeApp sets up the
 * default app for a context.
 */
package com.google.firebase;

import android.content.Context;
import android.util.Log;

public class FirebaseApp {

    private static FirebaseApp defaultApp;
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    public static FirebaseApp initializeApp(Context context) {
        // Needs no options, unlike Firebase, which returns null when the resources carry none.
        if (defaultApp == null) {
            defaultApp = new FirebaseApp(context.getApplicationContext() != null ? context.getApplicationContext() : context);
            Log.i("FirebaseApp", "initialized for " + defaultApp.context.getPackageName());
        }
        return defaultApp;
    }
}
