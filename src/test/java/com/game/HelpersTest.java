/*
 * Robolectric unit tests that pin the exact behaviour of the app's small helper classes, each test
 * feeding fixed inputs, including empty, null and malformed ones, and checking exact outputs. The
 * tests share process-wide state: App.instance and its package manager, the Platform singleton's
 * token provider and ConnectionTracker's single instance. A change made by one test can therefore
 * be seen by the others.
 */
package com.game;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.HandlerThread;
import android.os.IBinder;
import android.util.Log;

import com.ads.AdNetworkIds;
import com.ads.ArrayUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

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
import threading.HandlerExecutor;
import threading.NamedThreadFactory;
import threading.NumberedThreadFactory;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void remoteSdkConfigParse() {
        // Adapter names are expected lower-cased ("IronSource" becomes "ironsource"), and an
        // adapter with no settings object maps to an empty map rather than being dropped.
        RemoteSdkConfig c = RemoteSdkConfig.parse("{\"adapters\":[{\"name\":\"IronSource\",\"settings\":{\"k\":1}},{\"name\":\"x\"}],"
                + "\"configs\":{\"ssl_connection_rv\":false}}");
        assertEquals(Map.of("ironsource", Map.of("k", 1), "x", Map.of()), c.getAdapterConfigs());
        // A false ssl_connection_rv in the configs object must turn SSL off; every other case
        // below expects it on.
        assertFalse(c.getSslConnectionEnabled());
        // Empty, null and malformed JSON must all fall back to no adapters with SSL on, so parse
        // is expected to absorb the error instead of throwing.
        for (String bad : new String[] {"", null, "{bad"}) {
            c = RemoteSdkConfig.parse(bad);
            assertTrue(c.getAdapterConfigs().isEmpty() && c.getSslConnectionEnabled());
        }
    }

    @Test
    public void paramsAndToken() {
        SessionParams s = new SessionParams();
        // One SessionParams gives equal maps on repeated calls, while a second instance gives a
        // different map, so the values are expected to be fixed per instance.
        assertEquals(s.getParams(), s.getParams());
        assertNotEquals(s.getParams(), new SessionParams().getParams());
        Map<String, String> t = new TimeParams().getParams();
        assertEquals(TimeZone.getDefault().getID(), t.get("timezone_id"));
        // The timestamp is in seconds; the 2-second tolerance covers the clock moving between
        // building the params and reading the time.
        assertEquals(System.currentTimeMillis() / 1000, Long.parseLong(t.get("timestamp")), 2);
        // This sets the provider on the shared Platform singleton, where it stays for later tests;
        // the lambda gets the endpoint, so EVENTS gives "t-EVENTS".
        Platform.getInstance().setTokenProvider(e -> "t-" + e);
        assertEquals("t-EVENTS", TokenHelper.buildToken(Platform.Request.Endpoint.EVENTS));
    }

    @Test
    public void modelsPrintJsonKeys() {
        UserProfile u = new UserProfile();
        u.setSuccess(true);
        u.setNick("n");
        // toString must print JSON with the success flag under the key isSuccess and the keys in
        // this order.
        assertEquals("{\"isSuccess\":true,\"nick\":\"n\"}", u.toString());
    }

    @Test
    public void taggedLogger() {
        // Only TL is made loggable at every level; TQ keeps Robolectric's default, under which
        // verbose and debug are refused.
        ShadowLog.setLoggable("TL", Log.VERBOSE);
        // Prefixes are joined with commas inside brackets, and an empty prefix is dropped, so ("",
        // "b") gives "[b]".
        new TaggedLogger("TL", "a", "b").v("n=%d", 5);
        // "100%" comes with no arguments and must be printed as it is; passing it through
        // String.format would throw on the lone %.
        new TaggedLogger("TL", "", "b").d("100%");
        TaggedLogger quiet = new TaggedLogger("TQ", "p");
        // TQ's v and d lines are absent from the expected list, so TaggedLogger must skip levels
        // Log.isLoggable refuses, while w is still written.
        quiet.v("v");
        quiet.d("d");
        quiet.w("w %s", "x");
        // Filtering on the two tags keeps log lines from other code out of the comparison.
        assertEquals(List.of("[a,b] n=5", "[b] 100%", "[p] w x"), ShadowLog.getLogs().stream()
                .filter(i -> i.tag.matches("T[LQ]")).map(i -> i.msg).collect(Collectors.toList()));
    }

    @Test
    public void instantAppAndManager() {
        // The app's own package entry is edited in place, so isInstantApp sees the hidden instant
        // flag.
        ApplicationInfo info = shadowOf(App.instance.getPackageManager()).getInternalMutablePackageInfo("com.game.free").applicationInfo;
        info.privateFlags |= ApplicationInfo.PRIVATE_FLAG_INSTANT;
        assertTrue(InstantAppChecker.isInstantApp(App.instance));
        info.privateFlags = 0;
        // True is still expected after the flag is cleared, so the answer is not expected to come
        // from re-reading the flag on each call.
        assertTrue(InstantAppChecker.isInstantApp(Robolectric.buildActivity(AppActivity.class).get()));
        // The application and an activity must get the very same manager, one per app rather than
        // one per context.
        assertSame(ManagerProvider.getManager(App.instance), ManagerProvider.getManager(Robolectric.buildActivity(AppActivity.class).get()));
    }

    @Test
    public void threads() throws Exception {
        NumberedThreadFactory numbered = new NumberedThreadFactory("io");
        NamedThreadFactory named = new NamedThreadFactory("net");
        // Each NumberedThreadFactory counts from 0 in brackets, giving io[0] then io[1];
        // NamedThreadFactory reuses its name unchanged. A null Runnable is accepted by both.
        assertEquals("io[0] io[1] net net", numbered.newThread(null).getName() + " " + numbered.newThread(null).getName()
                + " " + named.newThread(null).getName() + " " + named.newThread(null).getName());
        // A null name must be rejected when the factory is made, not later when a thread is named.
        assertThrows(NullPointerException.class, () -> new NumberedThreadFactory(null));
        HandlerThread bg = new HandlerThread("bg");
        bg.start();
        LinkedBlockingQueue<String> ran = new LinkedBlockingQueue<>();
        new HandlerExecutor(bg.getLooper()).execute(() -> ran.add(Thread.currentThread().getName()));
        // The task must run on the looper's own thread; the 5-second timeout makes a task that
        // never runs fail the test instead of hanging it.
        assertEquals("bg", ran.poll(5, TimeUnit.SECONDS));
        // Quitting stops the background thread so it doesn't outlive the test.
        bg.quit();
    }

    @Test
    public void connectionTracker() {
        PackageInfo stopped = new PackageInfo();
        stopped.packageName = "com.stopped";
        stopped.applicationInfo = new ApplicationInfo();
        stopped.applicationInfo.packageName = "com.stopped";
        // FLAG_STOPPED marks the package as force-stopped, which the tracker is expected to check
        // before binding.
        stopped.applicationInfo.flags = ApplicationInfo.FLAG_STOPPED;
        shadowOf(App.instance.getPackageManager()).installPackage(stopped);
        ServiceConnection sc = new ServiceConnection() {
            public void onServiceConnected(ComponentName n, IBinder b) { }
            public void onServiceDisconnected(ComponentName n) { }
        };
        ConnectionTracker t = ConnectionTracker.getInstance();
        // Binding to a stopped package returns false and never reaches Context.bindService, as the
        // next line checks; flags 1 is Context.BIND_AUTO_CREATE.
        assertFalse(t.bindService(App.instance, new Intent().setClassName("com.stopped", "S"), sc, 1));
        assertTrue(shadowOf(App.instance).getBoundServiceConnections().isEmpty());
        // The app's own package is not stopped, so the bind goes through and the connection is
        // recorded.
        assertTrue(t.bindService(App.instance, new Intent().setClassName("com.game.free", "S"), sc, 1));
        assertEquals(List.of(sc), shadowOf(App.instance).getBoundServiceConnections());
        t.unbindService(App.instance, sc);
        // unbindService must pass the same connection on to the context.
        assertEquals(List.of(sc), shadowOf(App.instance).getUnboundServiceConnections());
    }

    @Test
    public void adNetworkIdsAndSwap() {
        // Lookup is by exact lower-case name with underscores: "iron_source" gives 15, while
        // "IronSource" and null give -1.
        assertEquals(15, AdNetworkIds.idOf("iron_source"));
        assertEquals(-1, AdNetworkIds.idOf("IronSource"));
        assertEquals(-1, AdNetworkIds.idOf(null));
        assertEquals("mobpower", AdNetworkIds.nameOf(AdNetworkIds.idOf("mobpower")));
        // An id with no name, such as 5, gives "unknown".
        assertEquals("unknown", AdNetworkIds.nameOf(5));
        int[] a = {1, 2, 3};
        // swap exchanges only the first two elements: {1, 2, 3} becomes {2, 1, 3}; a one-element
        // array is left as it is and null must not throw.
        ArrayUtils.swap(a);
        assertArrayEquals(new int[] {2, 1, 3}, a);
        Integer[] one = {1};
        ArrayUtils.swap(one);
        assertArrayEquals(new Integer[] {1}, one);
        ArrayUtils.swap((int[]) null);
    }
}
