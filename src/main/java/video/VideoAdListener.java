/*
 * App-wide callbacks set by VideoAdManager.setListener. Every manager's events reach them before
 * that manager's own listener, including failures where no platform made an ad.
 */
package video;

/** Hears every video ad's events. */
public interface VideoAdListener {
    void onVideoAdLoadStart(VideoAdData videoAd);

    void onVideoAdLoaded(VideoAdData videoAd);

    void onVideoAdFailedToLoad(VideoAdData videoAd, int code, String message);

    void onVideoAdOpen(VideoAdData videoAd);

    void onVideoAdRewarded(VideoAdData videoAd);

    void onVideoAdClick(VideoAdData videoAd);

    void onVideoAdClosed(VideoAdData videoAd);
}
