/*
 * Stand-in for the mediation network's (type 15) rewarded video: loads through MediationSdk;
 * shown, it opens in an AdDialog on the activity it was made with; a tap on it is a click, and
 * closing the dialog rewards, then closes the ad.
 */
package adsource;

import android.app.Activity;

import com.ads.AdNetworkIds;

import mediation.MediationSdk;
import video.VideoAdData;

public class VideoAdSource extends VideoAdData {

    private final Activity activity;

    public VideoAdSource(Activity activity, String adId) {
        super(AdNetworkIds.IRON_SOURCE, adId);
        this.activity = activity;
    }

    @Override
    protected String load() {
        return MediationSdk.load(getUnitId());
    }

    @Override
    protected void show() {
        new AdDialog(activity, getUnitId()) {
            @Override
            void onAdClick() {
                listener.onClicked(VideoAdSource.this);
            }

            @Override
            void onAdClosed() {
                listener.onRewarded(VideoAdSource.this);
                listener.onClosed(VideoAdSource.this);
            }
        }.show();
        listener.onOpened(this);
    }
}
