/*
 * Stand-in for Google Play services' internal Handler (not served): a Handler on the given Looper.
 */
package com.google.android.gms.internal.common;

import android.os.Handler;
import android.os.Looper;

public class zze extends Handler {

    public zze(Looper looper) {
        super(looper);
    }
}
