/*
 * Per-manager callbacks, each naming the ad concerned. A VideoAdManager calls them right after the
 * global VideoAdListener, and load failures carry code 0.
 */
package video;

/** Hears the events of one VideoAdManager's ads. */
public interface VideoAdInstanceListener {
    void onLoadStart(VideoAdData vd);

    void onLoaded(VideoAdData vd);

    void onLoadFailed(VideoAdData vd, int code, String message);

    void onOpened(VideoAdData vd);

    void onRewarded(VideoAdData vd);

    void onClicked(VideoAdData vd);

    void onClosed(VideoAdData vd);
}
