/*
 * Factory set through NativeAdManager.setProviderFactory: it turns a platform type into an ad, and
 * builds the view holder that displays a banner for a given view.
 */
package nativead;

import android.content.Context;
import android.view.View;

/** Makes the ads of each platform type, and the holders that show them. */
public abstract class NativeAdProvider {
    /** The ad of this type, or null if the type makes none. */
    public abstract NativeAdData createAdInstance(Context context, int adType, String adId, boolean local);

    public abstract AdViewHolder createBannerHolder(NativeAdManager adManager, View view, boolean bLocal);
}
