package app.ads;

import android.content.Context;

import adsource.InterstitialAdSource;
import interstitial.InterstitialAdData;
import interstitial.InterstitialAdProvider;

public class FullScreenAdFactory extends InterstitialAdProvider
{
    @Override
    public InterstitialAdData createAd(Context context, int adType, String adId) {
        InterstitialAdData adData;
        switch (adType) {
            case 15:
                adData = new InterstitialAdSource(context, adId);
                break;
            case 3:
            default:
                adData = null;
                break;
        }

        return adData;
    }
}
