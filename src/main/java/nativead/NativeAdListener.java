package nativead;

import android.view.View;

/** Hears every native and banner ad's events; containe is the view the ad is bound to. */
public interface NativeAdListener {
    void onAdLoadStart(View containe, NativeAdData adData);

    void onAdLoadFinish(View containe, NativeAdData adData);

    void onAdError(View containe, NativeAdData adData, Object nativeAd, String errorMessage);

    void onAdClick(View containe, NativeAdData adData);

    void onAdResourceLoadFinish(View containe, NativeAdData adData);

    void onAdImpression(View containe, NativeAdData adData);
}
