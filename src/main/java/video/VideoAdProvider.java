/*
 * Subclassed to create video ads by platform type. The single instance, set by
 * VideoAdManager.setFactory, also keeps in ads the loaded ads waiting to be shown, in load order.
 */
package video;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** Makes the video ads of each platform type, and keeps those loaded until shown. */
public abstract class VideoAdProvider {
    static VideoAdProvider instance;
    final List<VideoAdData> ads = new ArrayList<>();

    /** The factory VideoAdManager.setFactory set. */
    public static VideoAdProvider getInstance() {
        return instance;
    }

    /** The ad of this type, or null if the type makes none. */
    public abstract VideoAdData createAd(Activity activity, int adType, String adId);

    /** Drops the loaded ads it made. */
    public void recycle() {
        // Once cleared, isReady is false for every manager until new loads finish.
        ads.clear();
    }
}
