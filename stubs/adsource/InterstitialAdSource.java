/*
 * Stand-in for the mediation network's (type 15) interstitial ad: loads through MediationSdk;
 * shown, it opens in an AdDialog on the activity that MediationSdk.init was given; a tap on it is
 * a click, and closing the dialog closes the ad.
 */
package adsource;

import android.content.Context;

import com.ads.AdNetworkIds;

import interstitial.InterstitialAdData;
import mediation.MediationSdk;

public class InterstitialAdSource extends InterstitialAdData {

    public InterstitialAdSource(Context context, String adId) {
        super(AdNetworkIds.IRON_SOURCE, adId);
    }

    @Override
    protected String load() {
        return MediationSdk.load(getUnitId());
    }

    @Override
    protected void show() {
        new AdDialog(MediationSdk.activity, getUnitId()) {
            @Override
            void onAdClick() {
                listener.onAdClick(InterstitialAdSource.this);
            }

            @Override
            void onAdClosed() {
                listener.onAdClosed(InterstitialAdSource.this);
            }
        }.show();
        listener.onAdOpen(this);
    }
}
