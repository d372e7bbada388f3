/*
 * Stand-in for the mediation network's (type 15) interstitial ad: loads through MediationSdk;
 * shown, it opens and then closes.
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
        listener.onAdOpen(this);
        listener.onAdClosed(this);
    }
}
