/*
 * Wraps one VideoAdManager for one ad id and relays its lifecycle to Unity, passing the ad id as
 * every message argument. showVideo installs a fresh listener, then either shows a ready ad or
 * starts a load and records that a failure must be reported. The listener shares rewarded and
 * needFailCallback with the module. On close the module sends onVideoAdRewarded if earned, then
 * onVideoAdClosed, then recycles the manager. The String parameters of the public methods are not
 * used.
 */
package app.ads;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;
import logging.Logger;
import video.VideoAdData;
import video.VideoAdInstanceListener;
import video.VideoAdManager;

public class VideoAdModule
{

    private String TAG = "VideoAdModule";
    private Activity activity;
    private VideoAdManager videoAd = null;
    /**
     * Reset to false whenever setListener runs, so a reward from an earlier show is not reported
     * on the next close.
     */
    private boolean rewarded = false;
    private String adId = "";
    // 展示时广告未就绪,加载失败后需通知Unity
    private boolean needFailCallback = false;

    /**
     * The ad ID is used for the manager and in every Unity message.
     */
    public VideoAdModule(Activity activity, String adId)
    {
        this.activity = activity;
        this.adId = adId;
        videoAd = new VideoAdManager(adId);
    }

    public void loadVideo(String str)
    {
        // No listener is set here, so until showVideo has run once this module sends no Unity
        // messages for the load.
        videoAd.load();
    }

    public boolean isVideoReady(String str)
    {
        // The null check lets this return false instead of throwing, although the constructor
        // always assigns videoAd.
        return videoAd != null && videoAd.isReady();
    }

    public void showVideo(String str)
    {

        // The listener is installed before the ready check, so both the show path and the fallback
        // load report through it with rewarded cleared.
        setListener();
        if (isVideoReady(str))
        {
            videoAd.show();
        } else
        {
            // The flag is raised before load so that a failure of this load reaches Unity.
            // onLoaded or onLoadFailed clears it again.
            needFailCallback = true;
            videoAd.load();
        }
    }

    private void setListener()
    {
        rewarded = false;
        videoAd.setListener(new VideoAdInstanceListener()
        {
            @Override
            public void onLoadStart(VideoAdData vd)
            {
                Logger.v(TAG, "视频测试-control  onVideoAdLoadStart");
                UnityPlayer.UnitySendMessage("[Channel]", "onVideoAdLoadStart", adId);
            }

            @Override
            public void onLoaded(VideoAdData vd)
            {
                Logger.v(TAG, "视频测试-control onVideoAdLoaded");
                needFailCallback = false;
            }

            @Override
            public void onLoadFailed(VideoAdData vd, int code, String message)
            {
                Logger.v(TAG, "视频测试-control onVideoAdFaiToLoaded errorCode =" + code + " errorStr =" + message);
                // sendLoadFail reads the flag before the next line clears it. Swapping the two
                // lines would suppress the failure message.
                sendLoadFail(vd.getStep());
                needFailCallback = false;
            }

            @Override
            public void onOpened(VideoAdData vd)
            {
                Logger.v(TAG, "视频测试-control onVideoAdOpen");
                UnityPlayer.UnitySendMessage("[Channel]", "onVideoAdOpen", adId);
            }

            @Override
            public void onRewarded(VideoAdData vd)
            {
                Logger.v(TAG, "视频测试-control onVideoAdRewarded");
                rewarded = true;
            }

            @Override
            public void onClicked(VideoAdData vd)
            {
                Logger.v(TAG, "视频测试-control onVideoAdClick");
                UnityPlayer.UnitySendMessage("[Channel]", "onVideoAdClick", adId);
            }

            @Override
            public void onClosed(VideoAdData vd)
            {
                Logger.v(TAG, "视频测试-control onVideoAdClosed");
                // All close handling, including reward reporting and recycling, lives in
                // onAdClosed.
                onAdClosed();
            }
        });
    }

    public void recycle()
    {
        if (videoAd != null)
        {
            videoAd.recycle();
        }
    }

    private void onAdClosed()
    {
        Logger.v(TAG, "视频测试-control sendClose " +rewarded);
        // The reward is sent before the close, so Unity receives onVideoAdRewarded ahead of
        // onVideoAdClosed. If no onRewarded arrived since setListener, only the close is sent.
        if (rewarded)
        {
            UnityPlayer.UnitySendMessage("[Channel]", "onVideoAdRewarded", adId);
        }
        UnityPlayer.UnitySendMessage("[Channel]", "onVideoAdClosed", adId);
        recycle();

    }

    private void sendLoadFail(String step)
    {
        Logger.v(TAG, "视频测试-control sendLoadAdFail " + step + " isNeedSendFailCallback " + needFailCallback);
        // Failures reach Unity only for a load started by showVideo with no ad ready. A failure
        // while the flag is false is only logged.
        if (needFailCallback)
        {
            UnityPlayer.UnitySendMessage("[Channel]", "onVideoAdFaiToLoaded", adId);
        }
    }
}
