/*
 * Base holder for the view an ad is bound to; NativeAdManager.bindView creates one and calls
 * bindViews, then sets adData and calls onAdReady if the ad has already loaded.
 */
package nativead;

import android.view.View;

/** Holds the view an ad is shown in. */
public abstract class AdViewHolder {
    public final View view;
    public NativeAdData adData;

    public AdViewHolder(NativeAdManager adManager, View view, boolean bLocal) {
        this.view = view;
    }

    /** Finds the holder's views, before the ad has loaded. */
    public abstract void bindViews();

    public View findViewById(int id) {
        return view.findViewById(id);
    }

    /** The ad (adData) has loaded: the holder's view shows. */
    public void onAdReady() {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Drops only the ad; the view and its visibility are left as they are.
     */
    public void recycle() {
        adData = null;
    }
}
