/*
 * Turns Firebase Cloud Messaging data payloads into local notifications. onMessageReceived parses
 * the data map into a PushMessage, reports a push_receiver event, and for any type other than
 * CANCEL calls showNotification. That method builds a notification with locale-chosen title and
 * body, tap and dismiss broadcasts to SlideyFbNotificationBroadcast, and an id taken from the
 * message type's hash. Umeng onResume and onPause bracket the handling whenever
 * JsonHelper.activity is set.
 */
package com.game;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.game.free.R;
import com.game.sdk.upush.PushMessage;
import com.game.sdk.upush.SlideyFbNotificationBroadcast;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

import shared.JsonHelper;
import tools.Analytics;
import adcommon.Logger;

public class SlideyFbMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (JsonHelper.activity != null) {
            MobclickAgent.onResume(JsonHelper.activity.getApplication());
        }

        super.onMessageReceived(remoteMessage);

        // Check if message contains a data payload.
        try {
            Logger.verbose("-----RemoteMessage", remoteMessage.getData().toString());
            // A parse failure or a null result throws inside this try and lands in the empty
            // catch, so such a payload is dropped silently and no notification is shown.
            PushMessage pushMessage = JsonHelper.jsonParser.fromJson(remoteMessage.getData().toString(), PushMessage.class);
            if (JsonHelper.activity != null) {
                Analytics.onEvent(JsonHelper.activity.getApplication(), "push_receiver", pushMessage.getType());
            }
            // TextUtils.equals accepts null, so a message without a type is still shown; only the
            // exact uppercase CANCEL suppresses display.
            if (!TextUtils.equals("CANCEL",pushMessage.getType())){
                showNotification(pushMessage);
            }
        }catch (Exception e){
        }

        if (JsonHelper.activity != null) {
            MobclickAgent.onPause(JsonHelper.activity.getApplication());
        }
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    private void showNotification(PushMessage pushMessage) {
        NotificationManager mNotifyMgr =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Id 0 is the fallback when the type is null (typeHashCode throws) or hashes negative; for
        // example a hash of -5 keeps 0, so all such messages share one notification slot.
        int notifyId = 0;
        try {
            int tempId = typeHashCode(pushMessage);
            if (tempId >= 0) {
                notifyId = tempId;
            }
        } catch (Exception e) {

        }
        // The package name is used as the channel id, so every push goes to the same channel.
        String channelId = getPackageName();
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, channelId)
                .setContentTitle(localizedText(pushMessage.getLocalizedTitles()))
                .setContentText(localizedText(pushMessage.getLocalizedBodies()))
                .setContentIntent(createContentIntent(this, pushMessage.getType()))
                .setDeleteIntent(createDismissIntent(this))
                .setDefaults(Notification.DEFAULT_SOUND)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis());

        // Lollipop and later get the launcher bitmap as large icon, the primary colour as accent
        // and a dedicated small icon; earlier versions use the launcher mipmap as the small icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Bitmap bitmap = ((BitmapDrawable) ContextCompat.getDrawable(this, R.mipmap.ic_launcher)).getBitmap();
                mBuilder.setLargeIcon(bitmap)
                        .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                        .setSmallIcon(R.drawable.ic_fb_small);
            }catch (Exception e){
            }
        }else {
            mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        }
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Uses the device's local hour: from 08:00 onward (hours 8 to 23) the notification gets
        // high priority, and from midnight to 07:59 it keeps the default.
        if (hour > 7)
            mBuilder.setPriority(Notification.PRIORITY_HIGH);
        // From Android O a notification needs a channel; creating one whose id already exists does
        // not add a second channel, so this runs on every push.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    channelId, this.getString(com.ads.R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT);
            if (mNotifyMgr != null) {
                mNotifyMgr.createNotificationChannel(channel);
            }
        }
        Notification notification = mBuilder.build();

        if (mNotifyMgr != null) {
            // Cancelling before notifying with the same id removes an earlier notification of this
            // type, so it is posted anew rather than updated in place.
            mNotifyMgr.cancel(notifyId);
            mNotifyMgr.notify(notifyId, notification);
        }
    }

    /**
     * Throws NullPointerException when the type is null; showNotification catches that and keeps
     * id 0.
     */
    public static int typeHashCode(PushMessage message) {
        return message.getType().hashCode();
    }

    private PendingIntent createContentIntent(Context context, String type) {
        Intent intent = new Intent();
        intent.setClass(context, SlideyFbNotificationBroadcast.class);
        // The receiver can tell a tap (ACTION 10) from a dismissal (ACTION 11, set in
        // createDismissIntent) by this extra.
        intent.putExtra("ACTION", 10);
        if (type != null) {
            intent.putExtra("TYPE", type);
        }
        // The request code is the current time cast to int, and the dismiss intent adds 1, so the
        // two PendingIntents of one notification differ and FLAG_CANCEL_CURRENT does not cancel
        // one when creating the other.
        return PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private PendingIntent createDismissIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SlideyFbNotificationBroadcast.class);
        intent.putExtra("ACTION", 11);
        return PendingIntent.getBroadcast(context, ((int) System.currentTimeMillis()) + 1, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    /**
     * Lookup order is the full locale string lowercased (en_us for en_US), then the language (en),
     * then "en"; a null or empty map gives null, but a map with none of these keys gives an empty
     * string.
     */
    private String localizedText(Map<String, String> texts) {
        if (texts == null) return null;
        if (texts.isEmpty()) return null;
        String text = "";
        Locale defaultLocale = Locale.getDefault();
        String countryLang = defaultLocale.toString().toLowerCase();
        String lang = defaultLocale.getLanguage();
        if (texts.containsKey(countryLang)) {
            text = texts.get(countryLang);
        } else if (texts.containsKey(lang)) {
            text = texts.get(lang);
        } else if (texts.containsKey("en")) {
            text = texts.get("en");
        }
        return text;
    }

}
