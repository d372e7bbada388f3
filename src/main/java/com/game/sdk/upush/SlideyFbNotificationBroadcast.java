/*
 * Handles both of the notification's intents in onReceive, choosing a branch by the ACTION extra
 * and reporting each to tools.Analytics.
 */
package com.game.sdk.upush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Collections;

import tools.Analytics;

/**
 * Receives the push notification's intents: ACTION 10 (a tap, with TYPE) opens the game and
 * records "push_click", ACTION 11 (a dismissal) records "push_dismiss".
 */
public class SlideyFbNotificationBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing ACTION reads as 0, which matches neither branch, so such an intent is ignored.
        int action = intent.getIntExtra("ACTION", 0);
        if (action == 10) {
            // When the package has no launch intent nothing starts, but the click is still
            // recorded.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launch != null) {
                // NEW_TASK is needed because a receiver's context is not an activity.
                context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            Analytics.onEvent(context, "push_click", intent.getStringExtra("TYPE"));
        } else if (action == 11) {
            Analytics.onEvent(context, "push_dismiss", Collections.<String, String>emptyMap());
        }
    }
}
