/*
 * Sets up the manager for native and banner ads. The provider factory is set, then init runs with
 * retry counts from AdConfig, and a global listener is attached. The listener logs every callback
 * and reports request, click and impression through AdEventReporter. Each report is labelled
 * "native" or "banner" according to adData.isNative(). nativeExtras holds a copy of the banner
 * placement map, made when the class loads.
 */
package app.ads2;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import adcommon.Logger;
import app.ads.AdEventReporter;
import app.ads.AdProviderFactory;
import nativead.NativeAdData;
import nativead.NativeAdListener;
import nativead.NativeAdManager;
import com.game.AdConfig;

public class NativeAds {
    public static Map<String, String> nativeExtras = new HashMap<>();

    static {
        // This is a one-time copy into a separate HashMap, so later changes to the AdConfig map do
        // not show up here.
        nativeExtras.putAll(AdConfig.PlacementMaps.bannerPlacements);
    }

    public static void init(Context context) {
        NativeAdManager.setProviderFactory(new AdProviderFactory());

        NativeAdManager.init(context,
                AdConfig.bannerRetryCounts,
                AdConfig.videoRetryCounts
        );

        NativeAdManager.setListener(new NativeAdListener() {
            @Override
            public void onAdLoadStart(View container, NativeAdData adData) {
                Logger.verbose("NativeData-", "${adData?.name} 全局 onAdLoadStart");
                // The same native-or-banner label is used for request, click and impression, so
                // all three events from one ad fall under one format.
                AdEventReporter.reportAdEvent(adData.getPlatform(),(adData.isNative() ? "native" : "banner"),adData.getUnitId(),adData.getPlacement(),"request");
            }

            @Override
            public void onAdLoadFinish(View container, NativeAdData adData) {
                Logger.verbose("NativeData-", "${adData?.name} 全局 onAdLoadFinish");
            }

            @Override
            public void onAdError(View container, NativeAdData adData, Object nativeAd, String errorMessage) {
                // The error message and nativeAd are not logged or reported; only the tag is.
                Logger.verbose("NativeData-", "${adData?.name} 全局 onAdError");
            }

            @Override
            public void onAdClick(View container, NativeAdData adData) {
                Logger.verbose("NativeData-", "${adData?.name} 全局 onAdClick");
                AdEventReporter.reportAdEvent(adData.getPlatform(),(adData.isNative() ? "native" : "banner"),adData.getUnitId(),adData.getPlacement(),"click");
            }

            @Override
            public void onAdResourceLoadFinish(View container, NativeAdData adData) {
                // Load finish and resource load finish are logged only, with no report.
                Logger.verbose("NativeData-", "${adData?.name} 全局 onAdResourceLoadFinish");
            }

            @Override
            public void onAdImpression(View container, NativeAdData adData) {
                Logger.verbose("NativeData-", "${adData?.name} 全局 onAdImpression");
                AdEventReporter.reportAdEvent(adData.getPlatform(),(adData.isNative() ? "native" : "banner"),adData.getUnitId(),adData.getPlacement(),"impression");
            }
        });
    }
}
