import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.service.notification.StatusBarNotification;

import com.ads.AdNetworkIds;
import com.ads.ArrayUtils;
import com.game.SlideyFbMessagingService;
import com.game.sdk.upush.SlideyFbNotificationBroadcast;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

import app.config.RemoteSdkConfig;
import app.config.SessionParams;
import app.config.TimeParams;
import app.config.TokenHelper;
import app.model.UserProfile;
import connection.ConnectionTracker;
import instantapp.InstantAppChecker;
import instantapp.ManagerProvider;
import logging.TaggedLogger;
import platform.Platform;
import shared.JsonHelper;
import threading.HandlerExecutor;
import threading.NamedThreadFactory;
import threading.NumberedThreadFactory;

import static org.robolectric.Shadows.shadowOf;

/** Push notifications, the install referrer and the helper classes (issues 4, 5, 11). */
public class ExamplePush {

    static void run(Activity game) {
        Example.step("Firebase delivers pushes (data as the intent's extras)");
        NotificationManager nm = game.getSystemService(NotificationManager.class);
        String[][] pushes = {
                {"DAILY", "{\"en\":\"Hello\",\"de\":\"Hallo\"}"},
                {"DAILY", "{\"en\":\"Hello again\"}"},
                {"CANCEL", "{\"en\":\"-\"}"},
                {"[not a push]", "-"}};
        for (String[] p : pushes) {
            Intent data = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "sender")
                    .putExtra("type", p[0]).putExtra("localizedTitles", p[1]).putExtra("localizedBodies", "{\"en\":\"Play now\"}");
            System.out.println("  push " + p[0] + " " + p[1]);
            Robolectric.buildService(SlideyFbMessagingService.class, data).create().startCommand(0, 1);
            Example.printAnswers();
            for (StatusBarNotification s : nm.getActiveNotifications()) {
                Notification n = s.getNotification();
                System.out.println("    showing notification id " + s.getId() + ": " + n.extras.getString(Notification.EXTRA_TITLE)
                        + " | " + n.extras.getString(Notification.EXTRA_TEXT));
            }
        }
        Example.step("The player taps the notification; its dismiss intent is sent too");
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        for (Intent i : new Intent[] {shadowOf(n.contentIntent).getSavedIntent(), shadowOf(n.deleteIntent).getSavedIntent()}) {
            new SlideyFbNotificationBroadcast().onReceive(game.getApplicationContext(), i);
        }
        System.out.println("  started: " + shadowOf(game.getApplication()).getNextStartedActivity().getComponent().getClassName());

        Example.step("The Play Store sends INSTALL_REFERRER");
        JsonHelper.referrerHandler = r -> System.out.println("  game's referrer handler got: " + r);
        game.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(game.getPackageName())
                .putExtra("referrer", "utm_source=google&utm_medium=cpc&utm_campaign=spring"));
        shadowOf(Looper.getMainLooper()).idle();
        Example.printAnswers();
        System.out.println("  stored KEY_ADWORDS_REFERRER: "
                + PreferenceManager.getDefaultSharedPreferences(game).getString("KEY_ADWORDS_REFERRER", null));

        Example.step("Helpers");
        RemoteSdkConfig config = RemoteSdkConfig.parse("{\"adapters\":[{\"name\":\"IronSource\",\"settings\":{\"k\":1}},{\"name\":\"x\"}],"
                + "\"configs\":{\"ssl_connection_rv\":false}}");
        System.out.println("  RemoteSdkConfig: " + config.getAdapterConfigs() + " ssl " + config.getSslConnectionEnabled());
        System.out.println("  SessionParams: " + new SessionParams().getParams() + " TimeParams: " + new TimeParams().getParams());
        Platform.getInstance().setTokenProvider(e -> "token-for-" + e);
        System.out.println("  TokenHelper: " + TokenHelper.buildToken(Platform.Request.Endpoint.CONFIG));
        UserProfile user = new UserProfile();
        user.setSuccess(true);
        user.setNick("Ann");
        System.out.println("  UserProfile: " + user);
        ShadowLog.setLoggable("Helpers", android.util.Log.VERBOSE);
        new TaggedLogger("Helpers", "net", "io").v("%d bytes", 42);
        Example.printAnswers();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Helpers")) {
            System.out.println("  TaggedLogger: " + item.msg);
        }
        System.out.println("  InstantAppChecker: " + InstantAppChecker.isInstantApp2(game)
                + ", ManagerProvider same manager: " + (ManagerProvider.getManager(game) == ManagerProvider.getManager(game.getApplication())));
        NumberedThreadFactory numbered = new NumberedThreadFactory("io");
        System.out.println("  threads: " + numbered.newThread(null).getName() + ", " + numbered.newThread(null).getName()
                + ", " + new NamedThreadFactory("net").newThread(null).getName());
        new HandlerExecutor(Looper.getMainLooper()).execute(() -> System.out.println("  HandlerExecutor ran on " + Thread.currentThread().getName()));
        shadowOf(Looper.getMainLooper()).idle();
        ServiceConnection connection = new ServiceConnection() {
            public void onServiceConnected(ComponentName name, IBinder binder) { }
            public void onServiceDisconnected(ComponentName name) { }
        };
        boolean bound = ConnectionTracker.getInstance().bindService(game, new Intent().setClassName(game.getPackageName(), "Svc"), connection, 1);
        ConnectionTracker.getInstance().unbindService(game, connection);
        System.out.println("  ConnectionTracker bound: " + bound + ", unbound: " + shadowOf(game.getApplication()).getUnboundServiceConnections().size());
        int[] order = {3, 15, 2};
        ArrayUtils.swap(order);
        System.out.println("  AdNetworkIds: admob=" + AdNetworkIds.idOf("admob") + ", 15=" + AdNetworkIds.nameOf(15)
                + "; ArrayUtils.swap: " + Arrays.toString(order));
    }
}
