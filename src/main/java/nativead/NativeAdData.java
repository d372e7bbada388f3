/*
 * An ad that NativeAdManager marks with isNative while creating it, so the flag is set before load
 * runs.
 */
package nativead;

import android.view.View;

import adcommon.AdData;

/** A native or banner ad. */
public abstract class NativeAdData extends AdData {
    boolean isNative;

    protected NativeAdData(int type, String adId) {
        super(type, adId);
    }

    public boolean isNative() {
        return isNative;
    }

    /** The loaded ad's view, as its network draws it. */
    public abstract View getView();
}
