/*
 * A full-screen ad that reports through listener, which InterstitialAdManager.show sets just
 * before calling show; getName gives the platform name derived from the ad's type.
 */
package interstitial;

import adcommon.AdData;

/** A full-screen ad. */
public abstract class InterstitialAdData extends AdData {
    /** Hears the ad while it is shown. */
    protected InterstitialAdListener listener;

    protected InterstitialAdData(int type, String adId) {
        super(type, adId);
    }

    /** The platform's name. */
    public String getName() {
        return getPlatform();
    }

    /** Shows the loaded ad, telling listener as it opens and closes. */
    protected abstract void show();
}
