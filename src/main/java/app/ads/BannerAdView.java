/*
 * Owns a bottom banner tied to an activity's lifecycle. The constructor inflates the banner
 * layout, pins it full-width to the bottom of the given FrameLayout, and creates a
 * NativeAdManager. onResume loads the "Banner_ad_bottom" placement into the view, and onDestroy
 * recycles the manager and detaches the view.
 */
package app.ads;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.game.free.R;
import nativead.NativeAdManager;

//与activity生命周期绑定的底部banner
public class BannerAdView
{

    private NativeAdManager adManager;
    private boolean resumed = false;
    private View                     bannerView;

    public BannerAdView(Activity activity, FrameLayout mainContainer)
    {
        bannerView = LayoutInflater.from(activity).inflate(R.layout.ad_bottom_layout, null);
        mainContainer.addView(bannerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        createAdManager();
    }

    private void createAdManager()
    {
        adManager = new NativeAdManager();
    }

    public void onResume()
    {
        // loadAd returns an object whose bindView attaches the result to bannerView. Each resume
        // starts a new load.
        adManager.loadAd("Banner_ad_bottom", false).bindView(bannerView);
        resumed = true;
    }

    public void onDestroy()
    {
        adManager.recycle();
        resumed = false;
        // The parent check means a view that is already detached is skipped rather than cast from
        // null.
        if (bannerView != null && bannerView.getParent() != null)
        {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
    }
}
