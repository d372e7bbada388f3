/*
 * Stand-in for Google Play services' ClientLibraryUtils (not served): F tells whether an
 * installed package is stopped (ApplicationInfo.FLAG_STOPPED); an unknown package is not.
 */
package com.google.android.gms.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class d_2 {

    public static boolean F(Context context, String packageName) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            return (info.flags & ApplicationInfo.FLAG_STOPPED) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
