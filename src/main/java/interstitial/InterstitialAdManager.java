/*
 * A static facade that pairs one AdLoader with a map of ready ads per placement. init, setFactory
 * and setListener must run before loadAd, because its job calls the factory and listener without
 * checks. The priority setters hand their values to the loader as they are, so a map passed to
 * setPriority stays shared with the caller. A successful load stores the ad under its placement,
 * replacing any earlier one, and show takes it out.
 */
package interstitial;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import adcommon.AdLoader;
import adcommon.PriorityConfig;

/** Loads interstitial ads, keeps the loaded one of each placement, and shows it. */
public class InterstitialAdManager {
    private static final AdLoader loader = new AdLoader();
    private static final Map<String, InterstitialAdData> loaded = new HashMap<>();
    private static Context context;
    private static InterstitialAdProvider factory;
    private static InterstitialAdListener listener;

    public static void init(Context ctx, int retry) {
        context = ctx;
        loader.retry = retry;
    }

    public static void setFactory(InterstitialAdProvider f) {
        factory = f;
    }

    public static void setListener(InterstitialAdListener l) {
        listener = l;
    }

    public static void setGlobalPriority(int[] types, boolean swap) {
        loader.setGlobal(types, swap);
    }

    public static void setPriority(Map<String, PriorityConfig> priorities) {
        loader.priorities = priorities;
    }

    /** Drops the loaded ads. */
    public static void clearAll() {
        loaded.clear();
    }

    public static void loadAd(final String placement) {
        loader.load(placement, new AdLoader.Job<InterstitialAdData>() {
            @Override
            public InterstitialAdData create(int type) {
                return factory.createAd(context, type, placement);
            }

            @Override
            public void started(InterstitialAdData ad) {
                listener.onAdLoadStart(ad);
            }

            @Override
            public void loaded(InterstitialAdData ad) {
                loaded.put(placement, ad);
                listener.onAdLoaded(ad);
            }

            @Override
            public void failed(InterstitialAdData ad, String message) {
                listener.onAdFailedToLoad(ad);
            }
        });
    }

    /** Shows the placement's loaded ad, once; false when none has loaded. */
    public static boolean show(String placement) {
        // remove makes each load good for one show: a second show of the same placement returns
        // false until another load succeeds.
        InterstitialAdData ad = loaded.remove(placement);
        if (ad == null) {
            return false;
        }
        // The current listener is attached just before show, so the ad's open, click and close
        // reports reach it.
        ad.listener = listener;
        ad.show();
        return true;
    }
}
