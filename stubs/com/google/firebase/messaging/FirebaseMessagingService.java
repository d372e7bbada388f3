/*
 * Stand-in for Firebase Cloud Messaging's service (a messaging service, not rebuilt): Firebase
 * starts it with each message's data as the intent's extras, and it hands them on as a
 * RemoteMessage, or reports deleted messages.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent != null && intent.getExtras() != null ? intent.getExtras() : new Bundle();
        if ("deleted_messages".equals(extras.getString("message_type"))) {
            onDeletedMessages();
        } else {
            // Runs on the main thread here; Firebase calls onMessageReceived on a background
            // thread.
            onMessageReceived(new RemoteMessage(extras));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Called with each data message; the real service does nothing more here. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** Called when the server dropped pending messages; the real service does nothing more here. */
    public void onDeletedMessages() {
    }
}
