/*
 * Stand-in for Google Play services' GmsLogger (not served): made for one tag, which must be
 * given; nothing here logs through it.
 */
package com.google.android.gms.common.internal;

public class j_2 {

    public j_2(String tag) {
        r_2.e(tag, "log tag cannot be null");
    }
}
