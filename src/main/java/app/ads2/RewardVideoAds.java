/*
 * Sets up rewarded video. init sets the retry counts, the factory and a listener on
 * VideoAdManager, then starts loading the mediation placement at once. The listener reports
 * request, impression and click through AdEventReporter, using placementKey as the placement. A
 * reward goes to EventLogger as "video_sdk_rewarded" along with the platform. Load results and
 * closes are only logged. videoExtras holds a copy of the rewarded placement map, made when the
 * class loads.
 */
package app.ads2;

import android.app.Activity;

import app.ads.AdEventReporter;
import app.ads.VideoAdFactory;

import analytics.EventLogger;

import com.game.App;
import com.game.AdConfig;

import java.util.HashMap;
import java.util.Map;

import adcommon.Logger;
import video.VideoAdData;
import video.VideoAdListener;
import video.VideoAdManager;

public class RewardVideoAds {
    public static Map<String, String> videoExtras = new HashMap<>();
    /**
     * This holds the same text as the literal passed to VideoAdManager.load at the end of init,
     * but init reads the literal, so changing this field does not change what init loads.
     */
    public static String rewardVideoPlacement = "RewardVideo_fs_mediation";

    static {
        // The entries are copied once into a separate HashMap, so later changes to the AdConfig
        // map are not reflected here.
        videoExtras.putAll(AdConfig.PlacementMaps.rewardedVideoPlacements);
    }

    public static void init(Activity activity) {
        VideoAdManager.init(activity,
                AdConfig.rewardRetryCounts
        );

        VideoAdManager.setFactory(new VideoAdFactory());

        VideoAdManager.setListener(new VideoAdListener() {
            @Override
            public void onVideoAdLoadStart(VideoAdData videoAd) {
                Logger.verbose("VideoData-", "全局 onVideoAdLoadStart placementKey: " + videoAd.placementKey + "  unitId: " + videoAd.getUnitId());
                AdEventReporter.reportAdEvent(videoAd.getPlatform(),"video",videoAd.getUnitId(),videoAd.placementKey,"request");
            }

            @Override
            public void onVideoAdLoaded(VideoAdData videoAd) {
                Logger.verbose("VideoData-", videoAd.getPlatform() + " 全局 onVideoAdLoaded");
            }

            @Override
            public void onVideoAdFailedToLoad(VideoAdData videoAd, int code, String message) {
                // The code and message are dropped; only the platform is logged.
                Logger.verbose("VideoData-", videoAd.getPlatform() + " 全局 onVideoAdFaiToLoaded");
            }

            @Override
            public void onVideoAdOpen(VideoAdData videoAd) {
                Logger.verbose("VideoData-", "全局 onVideoAdOpen placementKey: " + videoAd.placementKey + " unitId: " + videoAd.getUnitId());
                AdEventReporter.reportAdEvent(videoAd.getPlatform(),"video",videoAd.getUnitId(),videoAd.placementKey,"impression");
            }

            @Override
            public void onVideoAdRewarded(VideoAdData videoAd) {
                Logger.verbose("VideoData-", "全局 onVideoAdRewarded placementKey: " + videoAd.placementKey + " unitId: " + videoAd.getUnitId());
                // Rewards are sent to the analytics logger rather than AdEventReporter, tagged
                // with the platform name only.
                EventLogger.onEvent(App.instance,"video_sdk_rewarded",videoAd.getPlatform());
            }

            @Override
            public void onVideoAdClick(VideoAdData videoAd) {
                Logger.verbose("VideoData-", "全局 onVideoAdClick placementKey: " + videoAd.placementKey + " unitId: " + videoAd.getUnitId());
                AdEventReporter.reportAdEvent(videoAd.getPlatform(),"video",videoAd.getUnitId(),videoAd.placementKey,"click");
            }

            @Override
            public void onVideoAdClosed(VideoAdData videoAd) {
                // Closing is logged only; nothing is sent to Unity, unlike the interstitial close.
                Logger.verbose("VideoData-", "全局 onVideoAdClosed placementKey: " + videoAd.placementKey + " unitId: " + videoAd.getUnitId());
            }
        });
        // 加载视频广告
        VideoAdManager.load("RewardVideo_fs_mediation");
    }
}
