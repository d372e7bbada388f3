/*
 * Stand-in for Google Play services' Preconditions (not served): e is checkNotNull.
 */
package com.google.android.gms.common.internal;

public class r_2 {

    /** Returns obj, or throws a NullPointerException with the message when it is null. */
    public static <T> T e(T obj, Object message) {
        if (obj == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return obj;
    }
}
