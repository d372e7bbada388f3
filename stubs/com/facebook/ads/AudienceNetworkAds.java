/*
 * Stand-in for Facebook's Audience Network SDK (an ad service, not rebuilt): logs that it was
 * initialised.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class AudienceNetworkAds {

    /**
     * Only logs, while the Audience Network SDK starts its ad service here.
     */
    public static void initialize(Context context) {
        Log.i("AudienceNetworkAds", "initialize " + context.getPackageName());
    }
}
