/*
 * Stand-in for the mediation network's (type 15) rewarded video: loads through MediationSdk;
 * shown, it opens, rewards, then closes.
 */
package adsource;

import android.app.Activity;

import com.ads.AdNetworkIds;

import mediation.MediationSdk;
import video.VideoAdData;

public class VideoAdSource extends VideoAdData {

    public VideoAdSource(Activity activity, String adId) {
        super(AdNetworkIds.IRON_SOURCE, adId);
    }

    @Override
    protected String load() {
        return MediationSdk.load(getUnitId());
    }

    @Override
    protected void show() {
        listener.onOpened(this);
        listener.onRewarded(this);
        listener.onClosed(this);
    }
}
