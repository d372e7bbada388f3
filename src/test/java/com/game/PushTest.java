/*
 * Robolectric tests of push handling. A Firebase message to SlideyFbMessagingService is logged as
 * push_receiver, its title and body are picked from per-locale JSON by the default locale, and one
 * notification per message type is posted. The notification's tap and dismiss intents are
 * broadcasts to SlideyFbNotificationBroadcast, which opens AppActivity or logs a dismissal. A last
 * test sends install-referrer broadcasts and checks the UTM event, the stored referrer and the
 * hand-off to JsonHelper.referrerHandler. setUp resets the static state these tests share before
 * each one.
 */
package com.game;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.game.free.R;
import com.game.sdk.upush.SlideyFbNotificationBroadcast;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import shared.JsonHelper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * The manager whose shadow records what was posted; it is set again in setUp for each test.
     */
    NotificationManager nm;

    @Before
    public void setUp() {
        // Texts are chosen by the default locale, and textsFollowTheLocale changes it, so each
        // test starts from US English.
        Locale.setDefault(Locale.US);
        // JsonHelper keeps the game activity in a static field, so each test gets a freshly built
        // one.
        JsonHelper.activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // This clears a handler that an earlier test may have left in the static field.
        JsonHelper.referrerHandler = null;
        nm = App.instance.getSystemService(NotificationManager.class);
    }

    /**
     * The bodies are always the English "Play now", so only the titles vary between tests.
     */
    void push(String type, String titles) {
        Robolectric.setupService(SlideyFbMessagingService.class).onMessageReceived(new RemoteMessage(Map.of(
                "type", type, "localizedTitles", titles, "localizedBodies", "{\"en\":\"Play now\"}")));
    }

    boolean logged(String msg) {
        // Matching the end of the line skips the bracketed locale prefix, e.g. "push_receiver
        // {value=DAILY} 0".
        return ShadowLog.getLogsForTag("MobclickAgent").stream().anyMatch(l -> l.msg.endsWith("] " + msg + " 0"));
    }

    @Test
    public void pushPostsNotification() {
        push("DAILY", "{\"en\":\"Hello\",\"de\":\"Hallo\"}");
        push("DAILY", "{\"en\":\"Hello\",\"de\":\"Hallo\"}");
        assertTrue(logged("push_receiver {value=DAILY}"));
        // Two identical pushes leave one notification: the id is the type's hashCode, so a repeat
        // replaces the first.
        assertEquals(1, shadowOf(nm).size());
        Notification n = shadowOf(nm).getNotification("DAILY".hashCode());
        assertEquals("Hello", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Play now", n.extras.getString(Notification.EXTRA_TEXT));
        // The channel id is the package name, and the channel is named after the app.
        assertEquals("com.game.free", n.getChannelId());
        assertEquals(App.instance.getString(R.string.app_name), nm.getNotificationChannel("com.game.free").getName());
        assertEquals(R.drawable.ic_fb_small, n.getSmallIcon().getResId());
        Intent tap = shadowOf(n.contentIntent).getSavedIntent(), dismiss = shadowOf(n.deleteIntent).getSavedIntent();
        assertTrue(shadowOf(n.contentIntent).isBroadcast());
        String receiver = SlideyFbNotificationBroadcast.class.getName();
        // A tap is ACTION 10 carrying the push type; a dismissal is ACTION 11 with no type.
        assertEquals(receiver + " 10 DAILY", tap.getComponent().getClassName() + " " + tap.getIntExtra("ACTION", 0) + " " + tap.getStringExtra("TYPE"));
        assertEquals(receiver + " 11", dismiss.getComponent().getClassName() + " " + dismiss.getIntExtra("ACTION", 0));
    }

    @Test
    public void cancelBadDataAndNegativeHash() {
        push("CANCEL", "{\"en\":\"Hi\"}");
        assertTrue(logged("push_receiver {value=CANCEL}"));
        // A type with no title or body data must be ignored without throwing, and CANCEL must post
        // nothing, so the count stays 0.
        Robolectric.setupService(SlideyFbMessagingService.class).onMessageReceived(new RemoteMessage(Map.of("type", "[1]")));
        assertEquals(0, shadowOf(nm).size());
        // "WEEKLY".hashCode() wraps to -1738378111, and the notification is expected under id 0
        // instead of that negative id.
        push("WEEKLY", "{\"en\":\"Hi\"}");
        assertNotNull(shadowOf(nm).getNotification(0));
    }

    @Test
    public void textsFollowTheLocale() {
        String titles = "{\"en\":\"Hello\",\"de\":\"Hallo\",\"de_at\":\"Servus\"}";
        List<String> got = new ArrayList<>();
        // de_AT must use the "de_at" key first, Germany falls back to the language "de", and
        // France, with no entry, falls back to "en".
        for (Locale l : new Locale[] {new Locale("de", "AT"), Locale.GERMANY, Locale.FRANCE}) {
            Locale.setDefault(l);
            push("DAILY", titles);
            Notification n = shadowOf(nm).getNotification("DAILY".hashCode());
            got.add(n.extras.getString(Notification.EXTRA_TITLE) + "/" + n.extras.getString(Notification.EXTRA_TEXT));
        }
        // The locale is restored so later tests in the same run see US English again.
        Locale.setDefault(Locale.US);
        assertEquals(List.of("Servus/Play now", "Hallo/Play now", "Hello/Play now"), got);
    }

    @Test
    public void tapOpensGameAndDismissIsRecorded() {
        new SlideyFbNotificationBroadcast().onReceive(App.instance, new Intent().putExtra("ACTION", 10).putExtra("TYPE", "DAILY"));
        Intent started = shadowOf(App.instance).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), started.getComponent().getClassName());
        // The start comes from the application context, not an activity, so NEW_TASK is needed for
        // Android to allow it.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(logged("push_click {value=DAILY}"));
        new SlideyFbNotificationBroadcast().onReceive(App.instance, new Intent().putExtra("ACTION", 11));
        // A dismissal is logged with an empty map, since it carries no TYPE.
        assertTrue(logged("push_dismiss {}"));
    }

    @Test
    public void referrerIsRecordedStoredAndHandedOn() {
        List<String> handed = new ArrayList<>();
        JsonHelper.referrerHandler = handed::add;
        String ref = "utm_source=google&utm_medium=cpc&utm_campaign=spring";
        // A valid referrer, one longer than 1024 characters, an empty one, and a broadcast without
        // the extra.
        String[] sent = {ref, ref + "&x=" + "y".repeat(2000), "", null};
        for (String r : sent) {
            // Setting the package limits delivery to the app's own receivers.
            Intent i = new Intent("com.android.vending.INSTALL_REFERRER").setPackage("com.game.free");
            App.instance.sendBroadcast(r == null ? i : i.putExtra("referrer", r));
            // Running the main looper delivers each broadcast before the next one is sent.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // The UTM keys are expected in the order they appear in the query string.
        assertTrue(logged("utm {utm_source=google, utm_medium=cpc, utm_campaign=spring}"));
        // Only non-empty referrers are handed on, the long one cut to its first 1024 characters;
        // empty and missing ones are dropped.
        assertEquals(List.of(ref, sent[1].substring(0, 1024)), handed);
        // The stored value is the last accepted referrer, in its cut form.
        assertEquals(sent[1].substring(0, 1024), PreferenceManager.getDefaultSharedPreferences(App.instance).getString("KEY_ADWORDS_REFERRER", null));
    }
}
