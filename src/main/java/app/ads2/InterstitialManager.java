/*
 * Connects the interstitial ad manager to the game. init sets the retry counts, the ad factory and
 * a listener that logs each callback, reports request, impression and click through
 * AdEventReporter, and forwards close events to Unity. clearAndLoad clears the manager, starts the
 * mediation SDK with the channel id as user id, then loads the single placement. Calling init
 * before clearAndLoad means the listener is already in place when that first load starts.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;

import com.game.App;
import com.game.AdConfig;
import com.unity3d.player.UnityPlayer;

import mediation.MediationSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import adcommon.Logger;
import app.ads.AdEventReporter;
import interstitial.InterstitialAdData;
import interstitial.InterstitialAdListener;
import interstitial.InterstitialAdManager;

public class InterstitialManager {
    /**
     * This is the placement that clearAndLoad loads, and it is the only entry put into
     * interstitialPlacements.
     */
    public static String interstitialPlacement = "Interstitial_fs_close";

    public static List<String> interstitialPlacements = new ArrayList<>();

    public static HashMap<String, String> interstitialExtras = new HashMap<>();

    static {
        interstitialPlacements.add(interstitialPlacement);
        // The entries are copied once, when the class loads, into a separate HashMap, so later
        // changes to the AdConfig map are not seen here.
        interstitialExtras.putAll(AdConfig.PlacementMaps.interstitialPlacements);
    }

    public static void init(Context context) {
        InterstitialAdManager.init(context, AdConfig.interstitialRetryCounts);

        InterstitialAdManager.setFactory(new app.ads.FullScreenAdFactory());

        InterstitialAdManager.setListener(new InterstitialAdListener() {
            @Override
            public void onAdLoadStart(InterstitialAdData adData) {
                Logger.verbose("InterstitialData-  全局请求",  "onAdLoadStart 平台：" + adData.getName() + " UnitId: " + adData.getUnitId());
                AdEventReporter.reportAdEvent(adData.getName(),"interstitial",adData.getUnitId(),adData.getPlacement(),"request");
            }

            @Override
            public void onAdLoaded(InterstitialAdData adData) {
                Logger.verbose("InterstitialData-  全局请求成功",  "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(InterstitialAdData adData) {
                // Failed loads are only logged and not reported.
                Logger.verbose("InterstitialData-  全局请求失败",  "onAdFailedToLoad");
            }

            @Override
            public void onAdOpen(InterstitialAdData adData) {
                Logger.verbose("InterstitialData-  全局展示",  "onAdOpen");
                AdEventReporter.reportAdEvent(adData.getName(),"interstitial",adData.getUnitId(),adData.getPlacement(),"impression");
            }

            @Override
            public void onAdClick(InterstitialAdData adData) {
                Logger.verbose("InterstitialData-  全局点击",  "onAdClick");
                AdEventReporter.reportAdEvent(adData.getName(),"interstitial",adData.getUnitId(),adData.getPlacement(),"click");
            }

            @Override
            public void onAdClosed(InterstitialAdData adData) {
                Logger.verbose("InterstitialData-  全局点击",  "onAdClosed");
                // Only the network name goes to Unity on close; the unit id and placement are not
                // sent.
                sendInterstitialClose(adData.getName());
            }
        });

    }

    private static void sendInterstitialClose(String name) {
        // Unity delivers the name as a string argument to onInterstitialAdClose on the GameObject
        // named "[Channel]".
        UnityPlayer.UnitySendMessage("[Channel]","onInterstitialAdClose",name);
    }

    public static  void clearAndLoad(Activity context) {
        // clearAll runs first, so the load below starts from an empty manager.
        InterstitialAdManager.clearAll();
        // The user id is set before init, so the SDK already has it when it starts.
        MediationSdk.setUserId(App.channelId);
        MediationSdk.init(context,com.game.SdkKeys.appKey);

        InterstitialAdManager.loadAd(interstitialPlacement);
    }

}
