/*
 * Stand-in for Google's mobile ads SDK (an ad service, not rebuilt): keeps the app id it is given.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    public static String appId;

    public static void initialize(Context context, String applicationId) {
        appId = applicationId;
        Log.i("MobileAds", "initialize " + applicationId);
    }
}
