/*
 * Drives the whole app inside one Robolectric test, acting as both the player and the outside
 * senders, and prints to standard output what each part logs back. run works in a fixed order: the
 * launcher activity, then the game screen built from the intent the launcher started, then pushes
 * and helpers, ads, and sign-in. Later steps reuse the game activity and the state earlier ones
 * left, such as the interstitial that clearAndLoad loads before show. printAnswers and the static
 * cursor printed share one view of ShadowLog, so each answer prints once. Work the app posts to
 * the main thread runs only where the test idles the main looper.
 */
import adcommon.AdConfigCache;
import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.service.notification.StatusBarNotification;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import app.ads.BannerAdView;
import app.ads.VideoAdModule;
import app.ads2.AdConfigLoader;
import app.ads2.AdPriorityLoader;
import app.ads2.InterstitialManager;
import app.ads2.NativeAds;
import app.ads2.RewardVideoAds;
import app.config.RemoteSdkConfig;
import app.config.SessionParams;
import app.config.TimeParams;
import app.config.TokenHelper;
import app.login.AccountKitLogin;
import app.login.PhoneLoginCallback;
import app.login.SocialLogin;
import app.login.SocialLoginCallback;
import app.model.UserProfile;
import com.ads.AdNetworkIds;
import com.ads.ArrayUtils;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.login.LoginActivity;
import com.game.AppActivity;
import com.game.SlideyFbMessagingService;
import com.game.UnityPlayerActivity;
import com.game.free.R;
import com.game.sdk.upush.SlideyFbNotificationBroadcast;
import com.google.android.gms.auth.api.signin.SignInActivity;
import com.karumi.dexter.DexterActivity;
import connection.ConnectionTracker;
import instantapp.InstantAppChecker;
import instantapp.ManagerProvider;
import interstitial.InterstitialAdManager;
import java.util.Arrays;
import java.util.List;
import logging.TaggedLogger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import platform.Platform;
import shared.JsonHelper;
import threading.HandlerExecutor;
import threading.NamedThreadFactory;
import threading.NumberedThreadFactory;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric (Android creates App from the manifest, then AppActivity is
 * launched) and plays the game's side and the senders' side, printing each answer that comes back.
 * Run with: mvn test -Pexample
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    /**
     * Index of the first ShadowLog entry not yet looked at; it only grows, so each entry is
     * considered once across all steps.
     */
    private static int printed = 0;

    /** Prints the log lines written since the last call by the stand-ins that carry answers. */
    static void printAnswers() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; printed < logs.size(); printed++) {
            ShadowLog.LogItem item = logs.get(printed);
            // Only INFO and above are printed; verbose and debug lines and three framework tags
            // are skipped, which is why the TaggedLogger lines are read separately in
            // pushAndHelpers.
            if (item.type >= Log.INFO && !item.tag.equals("MultiDex") && !item.tag.equals("OverlayConfig")
                    && !item.tag.equals("WindowOnBackDispatcher")) {
                System.out.println("    " + item.tag + ": " + item.msg);
            }
        }
    }

    static void step(String title) {
        // Flushing first keeps answers logged during the previous step under that step's heading.
        printAnswers();
        System.out.println("== " + title);
    }

    @Test
    public void run() {
        // Robolectric creates the Application before the test body runs, so its log lines are
        // already waiting and print under this heading.
        System.out.println("== App created by Android");
        printAnswers();
        step("AppActivity launched");
        // setup() takes the activity through create, start and resume, so whatever it does on
        // launch, including finishing and starting the next screen, has already happened.
        Activity launcher = Robolectric.buildActivity(AppActivity.class).setup().get();
        printAnswers();
        System.out.println("AppActivity finished: " + launcher.isFinishing());
        // Takes the intent AppActivity started off the queue and builds the game screen from it,
        // as Android would.
        Intent started = shadowOf(launcher).getNextStartedActivity();
        Activity game = Robolectric.buildActivity(UnityPlayerActivity.class, started).setup().get();
        System.out.println("On screen: " + game.getClass().getName());
        printAnswers();
        // The three parts share the game activity, and each reads the newest dialog or the next
        // started intent, so their calls must not interleave.
        pushAndHelpers(game);
        ads(game);
        signIn(game);
        printAnswers();
    }

    static void ads(Activity game) {
        System.out.println("== Ads: the server's priorities and ad config");
        // The input gives Banner_ad_bottom its own list, holding an unknown name and an admob
        // entry with an id, plus global video and interstitial lists; only the video list has swap
        // on.
        AdPriorityLoader.loadPriorityJson("{\"banner_priority\":{\"Banner_ad_bottom\":{\"swap\":false,\"list\":[{\"name\":"
                + "\"iron_source\"},{\"name\":\"nosuch\"},{\"name\":\"admob\",\"id\":\"ca-1\"}]}},\"video_global_priority\":"
                + "{\"swap\":true,\"list\":[\"iron_source\",\"facebook\"]},\"interstitial_global_priority\":{\"swap\":false,"
                + "\"list\":[\"iron_source\"]}}");
        AdConfigLoader.parseAdConfig("{\"com.a\":{\"video\":1,\"interstitial\":2,\"interstitial_interval\":30}}");
        // Reads back what the two loaders stored: the admob id kept for the banner placement and
        // the interval kept for package com.a.
        System.out.println("admob id of Banner_ad_bottom: " + AdPriorityLoader.bannerResult.admobIds.get("Banner_ad_bottom")
                + ", interval of com.a: " + AdConfigCache.configs.get("com.a").interstitialInterval + " ms");

        System.out.println("== Ads: interstitial load, show, tap, close");
        // Loading is traced first; show then takes the ad stored for the placement and returns
        // false if none loaded.
        InterstitialManager.clearAndLoad(game);
        printAnswers();
        System.out.println("shown: " + InterstitialAdManager.show(InterstitialManager.interstitialPlacement));
        // true: the ad is closed with the back key rather than its Close button.
        tapAndClose(true);

        System.out.println("== Ads: bottom banner");
        NativeAds.init(game);
        // The content view's first child is the view UnityPlayerActivity set, used as the frame
        // the banner is added to.
        FrameLayout container = (FrameLayout) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        BannerAdView banner = new BannerAdView(game, container);
        banner.onResume();
        ViewGroup ad = container.findViewById(R.id.ad_banner_view);
        System.out.println("loading view shown: " + container.findViewById(R.id.ad_loading_view).isShown()
                + ", ad: " + ((TextView) ad.getChildAt(0)).getText());
        // A click on the ad's own view runs the listener set on it; when NativeAdManager.show
        // placed it, that listener reports onAdClick.
        ad.getChildAt(0).performClick();
        banner.onDestroy();
        // The count shows whether onDestroy removed what the banner added to the frame.
        System.out.println("banner views left after onDestroy: " + container.getChildCount());
        printAnswers();

        System.out.println("== Ads: rewarded video");
        RewardVideoAds.init(game);
        printAnswers();
        VideoAdModule video = new VideoAdModule(game, RewardVideoAds.rewardVideoPlacement);
        // isVideoReady is read before showVideo, so the print shows whether the load had finished
        // first.
        System.out.println("ready: " + video.isVideoReady(RewardVideoAds.rewardVideoPlacement));
        video.showVideo(RewardVideoAds.rewardVideoPlacement);
        // false: the video is closed through its Close button, the screen's second child.
        tapAndClose(false);
        System.out.println("== Ads: rewarded video with an empty ad id");
        // Both the module and the shown placement use an empty id, to trace that case.
        new VideoAdModule(game, "").showVideo("");
        printAnswers();
    }

    /** The player taps the full-screen ad on screen, then closes it by going back or with Close. */
    static void tapAndClose(boolean back) {
        // The full-screen ad is expected as the newest dialog, with the ad text first in its
        // layout and the Close button second.
        Dialog ad = ShadowDialog.getLatestDialog();
        ViewGroup screen = (ViewGroup) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("on screen: " + ad.isShowing() + ", " + ((TextView) screen.getChildAt(0)).getText());
        printAnswers();
        System.out.println("-- tap the ad");
        screen.getChildAt(0).performClick();
        printAnswers();
        System.out.println(back ? "-- go back" : "-- tap Close");
        if (back) {
            // onBackPressed is called on the dialog directly, as the back key would.
            ad.onBackPressed();
        } else {
            screen.getChildAt(1).performClick();
        }
        // Work the app posts to the main thread runs only when the looper is idled, so isShowing
        // is read after any posted dismissal.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("on screen: " + ad.isShowing());
        printAnswers();
    }

    /**
     * Matches onActivityResult's signature, so the sign-in objects' methods can be passed to
     * fillIn as method references.
     */
    interface Host {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    static void signIn(Activity game) {
        SocialLogin social = new SocialLogin(game, "game-server.apps.googleusercontent.com");
        social.setCallback(new SocialLoginCallback() {
            public void onSuccess(String s, String id) { System.out.println("onSuccess(" + s + ", " + id + ")"); }
            public void onFailure(String s, String msg) { System.out.println("onFailure(" + s + ", " + msg + ")"); }
        });
        step("Sign in with Google");
        social.loginWithGoogle();
        // Printed before and after fillIn to trace when the loading dialog opens and closes.
        System.out.println("loading dialog showing: " + ShadowDialog.getLatestDialog().isShowing());
        fillIn(game, SignInActivity.class, "player@gmail.com", social::onActivityResult);
        System.out.println("loading dialog showing: " + ShadowDialog.getLatestDialog().isShowing());
        step("Sign in with Facebook");
        social.loginWithFacebook();
        // googleLoading holds the newest dialog right after loginWithFacebook; if another dialog
        // is newest after fillIn, one was shown while the answer came in.
        Dialog googleLoading = ShadowDialog.getLatestDialog();
        fillIn(game, LoginActivity.class, "player@example.com", social::onActivityResult);
        System.out.println("loading dialog shown while Firebase answered: " + (ShadowDialog.getLatestDialog() != googleLoading)
                + ", showing now: " + ShadowDialog.getLatestDialog().isShowing());

        step("Sign in with a phone number");
        AccountKitLogin phone = new AccountKitLogin(game);
        phone.setListener(new PhoneLoginCallback() {
            public void onPhoneSuccess(String number) { System.out.println("onPhoneSuccess(" + number + ")"); }
            public void onPhoneFailure(String msg) { System.out.println("onPhoneFailure(" + msg + ")"); }
        });
        // The request first sends the player to Dexter's permission screen, whose intent is taken
        // below.
        phone.requestPhoneLogin(null);
        // Dexter asks for RECEIVE_SMS and the player allows it.
        Intent ask = shadowOf(game).getNextStartedActivity();
        // The permission is granted before Dexter's activity is built, so Dexter finds RECEIVE_SMS
        // already allowed.
        shadowOf(game.getApplication()).grantPermissions(Manifest.permission.RECEIVE_SMS);
        Robolectric.buildActivity(DexterActivity.class, ask).setup();
        fillIn(game, AccountKitActivity.class, "+15550100", phone::onActivityResult);
        printAnswers();
    }

    /** Types text into the screen the game opened and goes on; the game hands the result back. */
    static void fillIn(Activity game, Class<? extends Activity> type, String text, Host host) {
        // Takes the intent and request code the game passed to startActivityForResult, so the
        // answer can carry the same code back.
        ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
        Activity screen = Robolectric.buildActivity(type, started.intent).setup().get();
        // The form is expected to hold the text field first and the button that submits it second.
        ViewGroup form = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(text);
        form.getChildAt(1).performClick();
        System.out.println(screen.getClass().getSimpleName() + ": typed " + text);
        // The result the screen set when its button was clicked is delivered as Android would
        // deliver it, with the original request code.
        host.onActivityResult(started.requestCode, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // The sign-in services answer on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }


    static void pushAndHelpers(Activity game) {
        step("Firebase delivers pushes (data as the intent's extras)");
        NotificationManager nm = game.getSystemService(NotificationManager.class);
        // Each row is a type and its title JSON: a first DAILY, a second DAILY with a new title, a
        // CANCEL, and a row that is no push; the notifications printed after each row show how the
        // service handled it.
        String[][] pushes = {
                {"DAILY", "{\"en\":\"Hello\",\"de\":\"Hallo\"}"},
                {"DAILY", "{\"en\":\"Hello again\"}"},
                {"CANCEL", "{\"en\":\"-\"}"},
                {"[not a push]", "-"}};
        for (String[] p : pushes) {
            // The data travels as extras on an intent with Firebase's MESSAGING_EVENT action, the
            // form in which the service receives a push.
            Intent data = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "sender")
                    .putExtra("type", p[0]).putExtra("localizedTitles", p[1]).putExtra("localizedBodies", "{\"en\":\"Play now\"}");
            System.out.println("  push " + p[0] + " " + p[1]);
            // startCommand hands the intent to onStartCommand with flags 0 and start id 1.
            Robolectric.buildService(SlideyFbMessagingService.class, data).create().startCommand(0, 1);
            printAnswers();
            for (StatusBarNotification s : nm.getActiveNotifications()) {
                Notification n = s.getNotification();
                System.out.println("    on screen: notification id " + s.getId() + ": " + n.extras.getString(Notification.EXTRA_TITLE)
                        + " | " + n.extras.getString(Notification.EXTRA_TEXT));
            }
        }
        step("The player taps the notification; its dismiss intent is sent too");
        // Takes the first notification posted and sends the intents saved in its content and
        // delete PendingIntents straight to a new receiver, the tap first.
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        for (Intent i : new Intent[] {shadowOf(n.contentIntent).getSavedIntent(), shadowOf(n.deleteIntent).getSavedIntent()}) {
            new SlideyFbNotificationBroadcast().onReceive(game.getApplicationContext(), i);
        }
        // The receiver starts the game with the application context, so the launch intent is
        // queued on the application rather than on the activity.
        System.out.println("  started: " + shadowOf(game.getApplication()).getNextStartedActivity().getComponent().getClassName());

        step("The Play Store sends INSTALL_REFERRER");
        // Set before the broadcast so the game's handler is in place when the referrer arrives.
        JsonHelper.referrerHandler = r -> System.out.println("  game's referrer handler got: " + r);
        game.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(game.getPackageName())
                .putExtra("referrer", "utm_source=google&utm_medium=cpc&utm_campaign=spring"));
        // Robolectric delivers the broadcast on the main looper, so the looper is idled before the
        // answers and the stored value are read.
        shadowOf(Looper.getMainLooper()).idle();
        printAnswers();
        System.out.println("  stored KEY_ADWORDS_REFERRER: "
                + PreferenceManager.getDefaultSharedPreferences(game).getString("KEY_ADWORDS_REFERRER", null));

        step("Helpers");
        // One adapter has settings and the other only a name, and the configs turn
        // ssl_connection_rv off.
        RemoteSdkConfig config = RemoteSdkConfig.parse("{\"adapters\":[{\"name\":\"IronSource\",\"settings\":{\"k\":1}},{\"name\":\"x\"}],"
                + "\"configs\":{\"ssl_connection_rv\":false}}");
        System.out.println("  RemoteSdkConfig: " + config.getAdapterConfigs() + " ssl " + config.getSslConnectionEnabled());
        System.out.println("  SessionParams: " + new SessionParams().getParams() + " TimeParams: " + new TimeParams().getParams());
        // The provider maps each endpoint e to the text token-for- followed by e, so the printed
        // token shows what TokenHelper builds around it.
        Platform.getInstance().setTokenProvider(e -> "token-for-" + e);
        System.out.println("  TokenHelper: " + TokenHelper.buildToken(Platform.Request.Endpoint.CONFIG));
        UserProfile user = new UserProfile();
        user.setSuccess(true);
        user.setNick("Ann");
        System.out.println("  UserProfile: " + user);
        // Makes Log.isLoggable true for the Helpers tag at VERBOSE; printAnswers skips verbose
        // lines, so the loop below prints this tag's entries itself.
        ShadowLog.setLoggable("Helpers", android.util.Log.VERBOSE);
        new TaggedLogger("Helpers", "net", "io").v("%d bytes", 42);
        printAnswers();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Helpers")) {
            System.out.println("  TaggedLogger: " + item.msg);
        }
        System.out.println("  InstantAppChecker: " + InstantAppChecker.isInstantApp(game)
                + ", ManagerProvider same manager: " + (ManagerProvider.getManager(game) == ManagerProvider.getManager(game.getApplication())));
        NumberedThreadFactory numbered = new NumberedThreadFactory("io");
        // Two threads from one numbered factory show how successive names differ; the threads are
        // never started, so the null runnable never runs.
        System.out.println("  threads: " + numbered.newThread(null).getName() + ", " + numbered.newThread(null).getName()
                + ", " + new NamedThreadFactory("net").newThread(null).getName());
        // The task is posted to the main looper and runs on the main thread only when the looper
        // is next idled.
        new HandlerExecutor(Looper.getMainLooper()).execute(() -> System.out.println("  HandlerExecutor ran on " + Thread.currentThread().getName()));
        shadowOf(Looper.getMainLooper()).idle();
        ServiceConnection connection = new ServiceConnection() {
            public void onServiceConnected(ComponentName name, IBinder binder) { }
            public void onServiceDisconnected(ComponentName name) { }
        };
        // Flag 1 is the value of Context.BIND_AUTO_CREATE; Svc names a class in the app's package.
        boolean bound = ConnectionTracker.getInstance().bindService(game, new Intent().setClassName(game.getPackageName(), "Svc"), connection, 1);
        ConnectionTracker.getInstance().unbindService(game, connection);
        // The unbind is recorded on the application, so a count of one shows that it reached
        // Android.
        System.out.println("  ConnectionTracker bound: " + bound + ", unbound: " + shadowOf(game.getApplication()).getUnboundServiceConnections().size());
        int[] order = {3, 15, 2};
        // swap's return value is ignored, so the print shows order after any change made in place.
        ArrayUtils.swap(order);
        System.out.println("  AdNetworkIds: admob=" + AdNetworkIds.idOf("admob") + ", 15=" + AdNetworkIds.nameOf(15)
                + "; ArrayUtils.swap: " + Arrays.toString(order));
    }
}
