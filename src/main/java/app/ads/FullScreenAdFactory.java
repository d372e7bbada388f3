/*
 * Builds interstitial ad data per network id. IRON_SOURCE gives an InterstitialAdSource for the
 * context and ad id. ADMOB and every other id return null, so callers need a null check.
 */
package app.ads;

import android.content.Context;

import adsource.InterstitialAdSource;

import com.ads.AdNetworkIds;

import interstitial.InterstitialAdData;
import interstitial.InterstitialAdProvider;

public class FullScreenAdFactory extends InterstitialAdProvider
{
    @Override
    public InterstitialAdData createAd(Context context, int adType, String adId) {
        InterstitialAdData adData;
        switch (adType) {
            case AdNetworkIds.IRON_SOURCE:
                adData = new InterstitialAdSource(context, adId);
                break;
            // ADMOB shares the default branch and gets null.
            case AdNetworkIds.ADMOB:
            default:
                adData = null;
                break;
        }

        return adData;
    }
}
