/*
 * NativeAdManager reports with container set to the view from its last bindView, which is null
 * before any bind.
 */
package nativead;

import android.view.View;

/** Hears every native and banner ad's events; container is the view the ad is bound to. */
public interface NativeAdListener {
    void onAdLoadStart(View container, NativeAdData adData);

    void onAdLoadFinish(View container, NativeAdData adData);

    /**
     * NativeAdManager passes null for nativeAd and the loader's text as errorMessage; adData is
     * null if no type made an ad.
     */
    void onAdError(View container, NativeAdData adData, Object nativeAd, String errorMessage);

    void onAdClick(View container, NativeAdData adData);

    void onAdResourceLoadFinish(View container, NativeAdData adData);

    void onAdImpression(View container, NativeAdData adData);
}
