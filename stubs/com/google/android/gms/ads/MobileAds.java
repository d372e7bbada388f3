/*
 * Stand-in for Google's mobile ads SDK (an ad service, not rebuilt): logs the app id it is given.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    public static void initialize(Context context, String applicationId) {
        // Only logs; Google's SDK actually starts its ad services here.
        Log.i("MobileAds", "initialize " + applicationId);
    }
}
