/*
 * Each instance loads one ad and shows it in one view, while the loaders, provider, context and
 * listener are static and shared by all instances. Calls run in order: setProviderFactory, init
 * and setListener before loadAd, then bindView to attach a view, then show to put the ad's own
 * view in it. Loading goes through AdLoader, whose job reports to the listener with the last bound
 * container and keeps the loaded ad in the instance.
 */
package nativead;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ads.R;
import com.game.AdConfig;

import java.util.Map;

import adcommon.AdLoader;
import adcommon.PriorityConfig;

/**
 * Loads banner and native ads and shows them in the views bound to them. The placements that
 * AdConfig names as banners load banners; any other loads native ads.
 */
public class NativeAdManager {
    private static final AdLoader banners = new AdLoader();
    private static final AdLoader natives = new AdLoader();
    private static NativeAdProvider provider;
    private static Context context;
    private static NativeAdListener listener;

    private NativeAdData ad;
    private AdViewHolder holder;
    private View container;
    private boolean local;

    public static void setProviderFactory(NativeAdProvider factory) {
        provider = factory;
    }

    public static void init(Context ctx, int bannerRetry, int nativeRetry) {
        context = ctx;
        banners.retry = bannerRetry;
        natives.retry = nativeRetry;
    }

    public static void setListener(NativeAdListener l) {
        listener = l;
    }

    public static void setBannerGlobalPriority(int[] types, boolean swap) {
        banners.setGlobal(types, swap);
    }

    public static void setBannerPriority(Map<String, PriorityConfig> priorities) {
        banners.priorities = priorities;
    }

    public static void setNativeGlobalPriority(int[] types, boolean swap) {
        natives.setGlobal(types, swap);
    }

    public static void setNativePriority(Map<String, PriorityConfig> priorities) {
        natives.priorities = priorities;
    }

    /** Drops the previous ad and loads the placement's; bindView then shows it. */
    public NativeAdManager loadAd(final String placement, final boolean local) {
        recycle();
        this.local = local;
        // For example, Banner_ad_bottom is a key of bannerPlacements and loads through banners,
        // with the banner retry and priorities; any other name uses natives.
        final boolean isNative = !AdConfig.PlacementMaps.bannerPlacements.containsKey(placement);
        (isNative ? natives : banners).load(placement, new AdLoader.Job<NativeAdData>() {
            @Override
            public NativeAdData create(int type) {
                // Returning null makes AdLoader skip this type.
                NativeAdData data = provider.createAdInstance(context, type, placement, local);
                if (data != null) {
                    data.isNative = isNative;
                }
                return data;
            }

            @Override
            public void started(NativeAdData data) {
                // container is the view from the last bindView, since recycle leaves it set.
                listener.onAdLoadStart(container, data);
            }

            @Override
            public void loaded(NativeAdData data) {
                // The ad is only stored: recycle dropped the holder, so a later bindView is what
                // shows the ad.
                ad = data;
                listener.onAdLoadFinish(container, data);
            }

            @Override
            public void failed(NativeAdData data, String message) {
                listener.onAdError(container, data, null, message);
            }
        });
        return this;
    }

    /** Binds view through the provider's holder, which is told when the ad is ready. */
    public void bindView(View view) {
        container = view;
        // The holder is made with the local flag of the last loadAd.
        holder = provider.createBannerHolder(this, view, local);
        holder.bindViews();
        // If bindView runs before loadAd, the next loadAd's recycle drops this holder, so binding
        // has to follow loading.
        if (ad != null) {
            holder.adData = ad;
            holder.onAdReady();
        }
    }

    /** Puts the ad into view's ad_banner_view and reports the impression; a click reports onAdClick. */
    public void show(final View view, final NativeAdData data) {
        ViewGroup box = view.findViewById(R.id.ad_banner_view);
        View adView = data.getView();
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick(view, data);
            }
        });
        // Clearing first leaves only one ad in the box when show is called again.
        box.removeAllViews();
        box.addView(adView);
        listener.onAdImpression(view, data);
    }

    /**
     * Clears the holder's ad and forgets both holder and ad; container and local stay set.
     */
    public void recycle() {
        if (holder != null) {
            holder.recycle();
        }
        holder = null;
        ad = null;
    }
}
