/*
 * Maps a numeric ad network id to a native ad data object and supplies the view holder for
 * banners. Only IRON_SOURCE yields an instance, a NativeAdSource built from the context and ad id.
 * ADMOB, ADX and any other id return null, so callers must handle null.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import adsource.NativeAdSource;

import com.ads.AdNetworkIds;

import nativead.AdViewHolder;
import nativead.NativeAdData;
import nativead.NativeAdManager;
import nativead.NativeAdProvider;

/**
 * NativeAd Provider
 */
public class AdProviderFactory extends NativeAdProvider
{
    @Override
    public NativeAdData createAdInstance(Context context, int adType, String adId, boolean local)
    {
        NativeAdData adData;
        switch (adType) {
            case AdNetworkIds.IRON_SOURCE:
                adData = new NativeAdSource(context, adId);
                break;
            case AdNetworkIds.ADMOB:
                adData = null;
                break;
            case AdNetworkIds.ADX:
                adData = null;
                break;
            default:
                adData = null;
                break;
        }
        return adData;
    }

    /**
     * The manager and local flag pass straight through, so the BannerAdHolder can call
     * adManager.show itself once the ad is ready.
     */
    @Override
    public AdViewHolder createBannerHolder(NativeAdManager adManager, View view, boolean bLocal) {
        return new BannerAdHolder(adManager, view, bLocal);
    }

}
