/*
 * Builds video ad data from an Activity rather than a Context. IRON_SOURCE gives a VideoAdSource
 * bound to the activity and ad id. ADMOB and any other id return null.
 */
package app.ads;

import android.app.Activity;

import adsource.VideoAdSource;

import com.ads.AdNetworkIds;

import video.VideoAdData;
import video.VideoAdProvider;

/**
 * Video Ad Provider
 */
public class VideoAdFactory extends VideoAdProvider
{
    @Override
    public VideoAdData createAd(Activity activity, int adType, String adId)
    {
        VideoAdData adData;
        switch (adType)
        {
            case AdNetworkIds.IRON_SOURCE:
                adData = new VideoAdSource(activity, adId);
                break;
            case AdNetworkIds.ADMOB:
            {
                adData = null;
                break;
            }
            default:
                adData = null;
                break;
        }

        return adData;
    }
}
