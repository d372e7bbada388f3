/*
 * Switches a banner between a loading placeholder and the ad view. bindViews looks up three views
 * and starts in the loading state. The first onAdReady hides the placeholder, reveals the ad view
 * and asks the manager to show the ad data. Two flags make that swap happen once per holder. Later
 * onAdReady calls put the placeholder back, and each view lookup is null-checked.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;

import com.game.free.R;
import nativead.AdViewHolder;
import nativead.NativeAdManager;

public class BannerAdHolder extends AdViewHolder {

    public View loadingView;
    public View mAdView;

    public ViewGroup bannerContainer;

    private NativeAdManager adManager;

    /**
     * Both flags start true and are cleared together after the first show, so the show branch of
     * onAdReady runs only once per instance.
     */
    public boolean isLoadingPending = true;
    public boolean isAdReady = true;

    public BannerAdHolder(NativeAdManager adManager, View view, boolean bLocal) {
        super(adManager, view, bLocal);
        this.adManager = adManager;
    }

    @Override
    public void bindViews() {
        loadingView = findViewById(R.id.ad_loading_view);
        mAdView = findViewById(R.id.ad_view);
        bannerContainer = (ViewGroup) findViewById(R.id.ad_banner_view);
        if(loadingView!=null){
            loadingView.setVisibility(View.VISIBLE);
        }
        if(mAdView!=null){
            mAdView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAdReady() {
        super.onAdReady();
        if(isLoadingPending && isAdReady){
            if(loadingView!=null){
                loadingView.setVisibility(View.GONE);
            }
            if(mAdView!=null){
                mAdView.setVisibility(View.VISIBLE);
            }
            isLoadingPending = false;
            isAdReady = false;
            if(adManager!=null){
                // view and adData are not declared here, so they are fields inherited from
                // AdViewHolder.
                adManager.show(view, adData);
            }

        }else{
            if(loadingView!=null){
                loadingView.setVisibility(View.VISIBLE);
            }
            if(mAdView!=null){
                mAdView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Only delegates to the base class. The two flags keep whatever values they have.
     */
    @Override
    public void recycle() {
        super.recycle();
    }
}
