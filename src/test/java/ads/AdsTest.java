/*
 * Robolectric tests that drive the ad managers through the game activity. They check results
 * through the types requested from recording factories, the config cache, dialog and view state,
 * and the order of log lines. Managers keep priorities in static fields across tests, so setUp
 * resets each one to a single global type with no per-placement orders. record() installs
 * factories that never make an ad, so the types each load asks for reveal the priority order in
 * use.
 */
package ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import adcommon.AdConfigCache;
import app.ads.BannerAdView;
import app.ads.VideoAdModule;
import app.ads2.*;
import com.game.App;
import com.game.UnityPlayerActivity;
import com.game.free.R;
import interstitial.*;
import nativead.*;
import video.*;

import java.util.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Issues 6-9: ad priorities and config, interstitial, banner and rewarded video. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    Activity game;
    /**
     * Types the recording factories were asked for, in order.
     */
    List<Integer> tried = new ArrayList<>();

    @Before
    public void setUp() {
        game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // Type 15 is what the JSON name iron_source maps to, as priorityJsonReachesManagers shows.
        int[] iron = {15};
        NativeAdManager.setBannerGlobalPriority(iron, false);
        NativeAdManager.setBannerPriority(new HashMap<>());
        InterstitialAdManager.setGlobalPriority(iron, false);
        InterstitialAdManager.setPriority(new HashMap<>());
        VideoAdManager.setGlobalPriority(iron, false);
        VideoAdManager.setPriority(new HashMap<>());
    }

    /** Asserts that the log holds each part, in this order. */
    static void inOrder(String... parts) {
        StringBuilder log = new StringBuilder();
        // Builds one "tag: message" line per log entry, matching how the expected parts are
        // written.
        ShadowLog.getLogs().forEach(i -> log.append(i.tag).append(": ").append(i.msg).append('\n'));
        int at = 0;
        for (String p : parts) {
            // Each search starts where the previous part began, so two parts can match the same
            // line.
            at = log.indexOf(p, at);
            assertTrue(p + " in\n" + log, at >= 0);
        }
    }

    /** Taps the ad on screen, then closes it by going back or with its Close button. */
    static void tapAndClose(boolean back) {
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // Inside the dialog's content view, child 0 is the ad and child 1 its Close button.
        ViewGroup screen = (ViewGroup) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0);
        screen.getChildAt(0).performClick();
        if (back) {
            ad.onBackPressed();
        } else {
            screen.getChildAt(1).performClick();
        }
        // Runs work posted to the main thread, where closing completes, before checking the
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ad.isShowing());
    }

    static long count(String msg) {
        return ShadowLog.getLogs().stream().filter(i -> i.msg.contains(msg)).count();
    }

    /** Factories that make no ad and record the types asked for; no retries. */
    void record() {
        NativeAds.init(game);
        NativeAdManager.init(game, 0, 0);
        NativeAdManager.setProviderFactory(new NativeAdProvider() {
            public NativeAdData createAdInstance(Context c, int type, String id, boolean l) {
                tried.add(type);
                return null;
            }

            public AdViewHolder createBannerHolder(NativeAdManager m, View v, boolean l) {
                return null;
            }
        });
        // A retry count of zero, so each type is asked exactly once per load.
        InterstitialAdManager.init(game, 0);
        InterstitialAdManager.setFactory(new InterstitialAdProvider() {
            public InterstitialAdData createAd(Context c, int type, String id) {
                tried.add(type);
                return null;
            }
        });
        VideoAdManager.init(game, 0);
        VideoAdManager.setFactory(new VideoAdProvider() {
            public VideoAdData createAd(Activity a, int type, String id) {
                tried.add(type);
                return null;
            }
        });
    }

    @Test
    public void priorityJsonReachesManagers() {
        record();
        // The banner list drops the unknown name and records the admob entry's id for its
        // placement.
        AdPriorityLoader.loadPriorityJson("{\"banner_priority\":{\"Banner_ad_bottom\":{\"swap\":false,\"list\":[{\"name\":"
                + "\"iron_source\"},{\"name\":\"nosuch\"},{\"name\":\"admob\",\"id\":\"ca-1\"}]}},\"video_global_priority\":"
                + "{\"swap\":true,\"list\":[\"iron_source\",\"facebook\"]},\"interstitial_global_priority\":{\"swap\":false,"
                + "\"list\":[\"iron_source\"]}}");
        assertEquals("ca-1", AdPriorityLoader.bannerResult.admobIds.get("Banner_ad_bottom"));
        new NativeAdManager().loadAd("Banner_ad_bottom", false);
        InterstitialAdManager.loadAd("Interstitial_fs_close");
        VideoAdManager.load("v");
        VideoAdManager.load("v");
        // Traced: the banner asks 15 then 3 (admob), and the interstitial asks 15. The first video
        // load asks 15 then 2 (facebook); with swap on, the second asks 2 then 15.
        assertEquals(List.of(15, 3, 15, 15, 2, 2, 15), tried);
    }

    @Test
    public void priorityRules() {
        record();
        // P's list maps to 2, 3, 15; the unknown global name x is dropped, leaving admob (3).
        AdPriorityLoader.loadPriorityJson("{\"interstitial_priority\":{\"P\":{\"swap\":true,\"list\":[{\"name\":\"facebook\"},"
                + "{\"name\":\"admob\"},{\"name\":\"iron_source\"}]}},\"interstitial_global_priority\":{\"list\":[\"admob\",\"x\"]}}");
        AdPriorityLoader.loadPriorityJson("{\"interstitial_global_priority\":{\"list\":[\"facebook\"]");
        InterstitialAdManager.loadAd("P");
        // The second P load asks 3, 2, 15: swap exchanges the first two types rather than rotating
        // the list.
        InterstitialAdManager.loadAd("P");
        InterstitialAdManager.loadAd("Q");
        // P's own order, swapped after the first load; Q falls back to the global list; the
        // malformed JSON changed nothing.
        assertEquals(List.of(2, 3, 15, 3, 2, 15, 3), tried);
        // With two retries the single admob type is asked three times, yet the load reports only
        // one failure, making four failures for four loads.
        InterstitialAdManager.init(game, 2);
        InterstitialAdManager.loadAd("Q");
        assertEquals(List.of(3, 3, 3), tried.subList(7, 10));
        assertEquals(4, count("onAdFailedToLoad"));
    }

    @Test
    public void adConfigLoader() {
        // com.b is not an object and com.c is empty, so neither is kept; the interval given in
        // seconds is stored in milliseconds (30 becomes 30000).
        AdConfigLoader.parseAdConfig("{\"com.a\":{\"video\":1,\"interstitial\":2,\"interstitial_interval\":30},\"com.b\":5,\"com.c\":{}}");
        AdConfigCache.AdConfig a = AdConfigCache.configs.get("com.a");
        assertEquals(List.of(1, 2, 30000), List.of(a.video, a.interstitial, a.interstitialInterval));
        assertEquals(Set.of("com.a"), AdConfigCache.configs.keySet());
        // Unlike the priority JSON, malformed config empties the cache instead of keeping the old
        // entries.
        AdConfigLoader.parseAdConfig("{");
        assertTrue(AdConfigCache.configs.isEmpty());
    }

    @Test
    public void interstitialLoadsShowsCloses() {
        // Appears as the mediation userId in the init log.
        App.channelId = "ch1";
        InterstitialAdManager.loadAd("Old");
        // Drops the ad loaded for Old, so it can no longer be shown, and loads the
        // Interstitial_fs_close placement.
        InterstitialManager.clearAndLoad(game);
        assertFalse(InterstitialAdManager.show("Old"));
        assertTrue(InterstitialAdManager.show("Interstitial_fs_close"));
        tapAndClose(true);
        // Each stage logs the channel event before the analytics events; the close reports the
        // platform name.
        inOrder("init appKey=mediation-app-key userId=ch1", "UnityPlayer: [Channel].onAdEvent({\"sdk\":\"iron_source\","
                + "\"type\":\"interstitial\",\"id\":\"Interstitial_fs_close\",\"name\":\"Interstitial_fs_close\",\"event\":\"request\"})",
                "interstitial_sdk_request {value=iron_source}", "\"event\":\"impression\"})",
                "AdImpression {ad_type=interstitial}", "\"event\":\"click\"})", "interstitial_sdk_click {value=iron_source}",
                "AdClick {ad_type=interstitial}", "UnityPlayer: [Channel].onInterstitialAdClose(iron_source)");
        // The shown ad was used up.
        assertFalse(InterstitialAdManager.show("Interstitial_fs_close"));
    }

    @Test
    public void interstitialWithNoPlatformFails() {
        // With only admob listed, no ad loads: there is one load failure and no ad events or
        // close.
        AdPriorityLoader.loadPriorityJson("{\"interstitial_global_priority\":{\"list\":[\"admob\"]}}");
        InterstitialManager.clearAndLoad(game);
        assertFalse(InterstitialAdManager.show("Interstitial_fs_close"));
        assertEquals(1, count("onAdFailedToLoad"));
        assertEquals(0, count("onAdEvent") + count("onInterstitialAdClose"));
    }

    @Test
    public void bannerLoadsShowsReportsAndGoes() {
        NativeAds.init(game);
        FrameLayout box = new FrameLayout(game);
        BannerAdView banner = new BannerAdView(game, box);
        banner.onResume();
        // The view checked is the one BannerAdView placed in box.
        View v = box.getChildAt(0);
        // Once loaded, the placeholder is hidden and the ad container holds one ad view.
        assertEquals(View.GONE, v.findViewById(R.id.ad_loading_view).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.ad_view).getVisibility());
        ViewGroup ad = v.findViewById(R.id.ad_banner_view);
        assertEquals(1, ad.getChildCount());
        ad.getChildAt(0).performClick();
        inOrder("\"type\":\"banner\",\"id\":\"Banner_ad_bottom\",\"name\":\"Banner_ad_bottom\",\"event\":\"request\"",
                "banner_sdk_request {value=iron_source}", "\"event\":\"impression\"", "AdImpression {ad_type=banner}",
                "\"event\":\"click\"", "AdClick {ad_type=banner}");
        banner.onDestroy();
        // Destroying removes the banner's view from box.
        assertEquals(0, box.getChildCount());
    }

    @Test
    public void videoShowsRewardsCloses() {
        RewardVideoAds.init(game);
        VideoAdModule m = new VideoAdModule(game, "RewardVideo_fs_mediation");
        m.showVideo("RewardVideo_fs_mediation");
        // The ad plays in a dialog; here it is closed with its Close button rather than back.
        tapAndClose(false);
        // Open comes before click, and the reward before the close.
        inOrder("\"type\":\"video\",\"id\":\"RewardVideo_fs_mediation\",\"name\":\"RewardVideo_fs_mediation\",\"event\":\"request\"",
                "\"event\":\"impression\"", "onVideoAdOpen(RewardVideo_fs_mediation)", "video_sdk_click {value=iron_source}",
                "onVideoAdClick(RewardVideo_fs_mediation)", "video_sdk_rewarded {value=iron_source}",
                "onVideoAdRewarded(RewardVideo_fs_mediation)", "onVideoAdClosed(RewardVideo_fs_mediation)");
        // Nothing is ready once the played ad is gone.
        assertFalse(m.isVideoReady(null));
    }

    @Test
    public void videoNotReadyLoadsAndFailsOnlyOnFailure() {
        RewardVideoAds.init(game);
        // An empty placement fails to load and reports one failure with an empty name.
        new VideoAdModule(game, "").showVideo("");
        assertEquals(1, count("onVideoAdFaiToLoaded()"));
        VideoAdModule other = new VideoAdModule(game, "Other");
        // Not ready yet: showVideo starts a load instead of playing, and a successful load
        // produces neither a failure nor an open.
        other.showVideo("Other");
        assertEquals(0, count("FaiToLoaded(Other)") + count("Open(Other)"));
        // The load that showVideo started has finished, so the ad is now ready.
        assertTrue(other.isVideoReady(null));
    }
}
