/*
 * Stand-in for the mediation network's (type 15) banner ad: loads through MediationSdk; shown,
 * it is one plain view naming its ad id.
 */
package adsource;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ads.AdNetworkIds;

import mediation.MediationSdk;
import nativead.NativeAdData;

public class NativeAdSource extends NativeAdData {

    private final Context context;

    public NativeAdSource(Context context, String adId) {
        super(AdNetworkIds.IRON_SOURCE, adId);
        this.context = context;
    }

    @Override
    protected String load() {
        return MediationSdk.load(getUnitId());
    }

    @Override
    public View getView() {
        TextView view = new TextView(context);
        view.setText("Ad: " + getUnitId());
        return view;
    }
}
