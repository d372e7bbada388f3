/*
 * Load reports come from InterstitialAdManager.loadAd; open, click and close reports come from the
 * shown ad through its listener field.
 */
package interstitial;

/** Hears every interstitial ad's events. */
public interface InterstitialAdListener {
    void onAdLoadStart(InterstitialAdData adData);

    void onAdLoaded(InterstitialAdData adData);

    /** adData is null when no platform could make an ad. */
    void onAdFailedToLoad(InterstitialAdData adData);

    void onAdOpen(InterstitialAdData adData);

    void onAdClick(InterstitialAdData adData);

    void onAdClosed(InterstitialAdData adData);
}
