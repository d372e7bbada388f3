/*
 * Stand-in for Facebook's Audience Network SDK (an ad service, not rebuilt): records that it was
 * initialised.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class AudienceNetworkAds {

    public static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
        Log.i("AudienceNetworkAds", "initialize " + context.getPackageName());
    }
}
