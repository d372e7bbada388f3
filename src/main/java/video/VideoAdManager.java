/*
 * Drives rewarded video through one static AdLoader shared by every manager. load() asks the
 * factory for an ad of each type in priority order, and each loaded ad goes into the factory's
 * shared list, where any manager with the same ad id can find it. show() takes the ad out of that
 * list before playing, so each loaded ad plays once. Every event passes through events, which
 * tells the static global listener first and then this instance's listener. setFactory must run
 * before loading, or no ad is ever created.
 */
package video;

import android.app.Activity;

import java.util.Map;

import adcommon.AdLoader;
import adcommon.PriorityConfig;

/**
 * Loads and plays the video ads of one ad id (its placement). Both the global listener and the
 * instance's hear its ads' events.
 */
public class VideoAdManager {
    /**
     * Static, so the retry count and priorities set by init and the setters apply to every
     * manager.
     */
    private static final AdLoader loader = new AdLoader();
    /**
     * Handed to the factory for every ad; null until init runs.
     */
    private static Activity activity;
    private static VideoAdListener global;

    private final String adId;
    /**
     * Cleared by recycle; events checks it for null before each call.
     */
    private VideoAdInstanceListener listener;

    public static void init(Activity act, int retry) {
        activity = act;
        loader.retry = retry;
    }

    public static void setFactory(VideoAdProvider factory) {
        VideoAdProvider.instance = factory;
    }

    public static void setListener(VideoAdListener l) {
        global = l;
    }

    /** Loads an ad for placement, which any manager of that ad id can then show. */
    public static void load(String placement) {
        // The throwaway manager has no instance listener, so only the global listener hears this
        // load.
        new VideoAdManager(placement).load();
    }

    public static void setGlobalPriority(int[] types, boolean swap) {
        loader.setGlobal(types, swap);
    }

    public static void setPriority(Map<String, PriorityConfig> priorities) {
        // The map is stored as given, so later changes to it reach the loader.
        loader.priorities = priorities;
    }

    public VideoAdManager(String adId) {
        this.adId = adId;
    }

    public void setListener(VideoAdInstanceListener l) {
        listener = l;
    }

    public void load() {
        loader.load(adId, new AdLoader.Job<VideoAdData>() {
            @Override
            public VideoAdData create(int type) {
                // The factory is read at each creation, so one set after load() began is still
                // used; with no factory, every type yields null.
                VideoAdProvider factory = VideoAdProvider.instance;
                return factory == null ? null : factory.createAd(activity, type, adId);
            }

            @Override
            public void started(VideoAdData ad) {
                events.onLoadStart(ad);
            }

            @Override
            public void loaded(VideoAdData ad) {
                // The ad is pooled in the factory, not in this manager, so isReady and show on any
                // manager with this ad id will see it.
                VideoAdProvider.instance.ads.add(ad);
                events.onLoaded(ad);
            }

            @Override
            public void failed(VideoAdData ad, final String message) {
                if (ad == null) {
                    // No platform made an ad: the listeners hear it of one that can't load.
                    ad = new VideoAdData(-1, adId) {
                        @Override
                        protected String load() {
                            return message;
                        }

                        @Override
                        protected void show() {
                            throw new IllegalStateException(message);
                        }
                    };
                    ad.step = "create";
                }
                // The networks here give a message, no error code.
                events.onLoadFailed(ad, 0, message);
            }
        });
    }

    /**
     * Returns the first pooled ad whose placementKey equals this ad id, in load order; null when
     * no factory is set or nothing matches.
     */
    private VideoAdData ready() {
        if (VideoAdProvider.instance != null) {
            for (VideoAdData ad : VideoAdProvider.instance.ads) {
                if (adId.equals(ad.placementKey)) {
                    return ad;
                }
            }
        }
        return null;
    }

    public boolean isReady() {
        return ready() != null;
    }

    /** Plays a loaded ad of this ad id, once. */
    public void show() {
        VideoAdData ad = ready();
        if (ad != null) {
            // Taken out before playing, so a second show or isReady finds the next pooled ad or
            // none.
            VideoAdProvider.instance.ads.remove(ad);
            ad.step = "show";
            // Playback events go through this manager's dispatcher, so the manager that shows the
            // ad hears them, not the one that loaded it.
            ad.listener = events;
            ad.show();
        }
    }

    /** Stops telling this instance's listener. */
    public void recycle() {
        // Ads already playing still report to the global listener.
        listener = null;
    }

    /** Hands each event on to the global listener and to this instance's. */
    private final VideoAdInstanceListener events = new VideoAdInstanceListener() {
        @Override
        public void onLoadStart(VideoAdData vd) {
            if (global != null) global.onVideoAdLoadStart(vd);
            if (listener != null) listener.onLoadStart(vd);
        }

        @Override
        public void onLoaded(VideoAdData vd) {
            if (global != null) global.onVideoAdLoaded(vd);
            if (listener != null) listener.onLoaded(vd);
        }

        @Override
        public void onLoadFailed(VideoAdData vd, int code, String message) {
            if (global != null) global.onVideoAdFailedToLoad(vd, code, message);
            if (listener != null) listener.onLoadFailed(vd, code, message);
        }

        @Override
        public void onOpened(VideoAdData vd) {
            if (global != null) global.onVideoAdOpen(vd);
            if (listener != null) listener.onOpened(vd);
        }

        @Override
        public void onRewarded(VideoAdData vd) {
            if (global != null) global.onVideoAdRewarded(vd);
            if (listener != null) listener.onRewarded(vd);
        }

        @Override
        public void onClicked(VideoAdData vd) {
            if (global != null) global.onVideoAdClick(vd);
            if (listener != null) listener.onClicked(vd);
        }

        @Override
        public void onClosed(VideoAdData vd) {
            if (global != null) global.onVideoAdClosed(vd);
            if (listener != null) listener.onClosed(vd);
        }
    };
}
