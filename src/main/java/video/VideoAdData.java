/*
 * Base for rewarded video ads: it holds the key that managers match on, the listener set when the
 * ad is shown, and the step where loading stopped.
 */
package video;

import adcommon.AdData;

/** A rewarded video ad. */
public abstract class VideoAdData extends AdData {
    public String placementKey;
    /** Hears the ad while it plays. */
    protected VideoAdInstanceListener listener;
    String step = "load";

    protected VideoAdData(int type, String adId) {
        super(type, adId);
        // Starts equal to the ad id; VideoAdManager finds pooled ads by this key.
        placementKey = adId;
    }

    /** Where the ad's load stopped: "create" (no platform made it), "load" or "show". */
    public String getStep() {
        return step;
    }

    /** Plays the loaded ad, telling listener as it opens, rewards and closes. */
    protected abstract void show();
}
