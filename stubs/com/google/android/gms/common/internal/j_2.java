/*
 * Stand-in for Google Play services' GmsLogger (not served): a logger for one tag, which must be
 * given.
 */
package com.google.android.gms.common.internal;

public class j_2 {

    private final String tag;

    public j_2(String tag) {
        this.tag = r_2.e(tag, "log tag cannot be null");
    }
}
