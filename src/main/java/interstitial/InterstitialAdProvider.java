package interstitial;

import android.content.Context;

/** Makes the interstitial ads of each platform type. */
public abstract class InterstitialAdProvider {
    /** The ad of this type, or null if the type makes none. */
    public abstract InterstitialAdData createAd(Context context, int adType, String adId);
}
