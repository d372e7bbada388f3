/*
 * Stand-in for Google Play services' PlatformVersion (not served): FI tells whether the release
 * is Android 8.0 (API 26) or later, where PackageManager.isInstantApp exists.
 */
package com.google.android.gms.common.util;

import android.os.Build;

public class o_2 {

    public static boolean FI() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
