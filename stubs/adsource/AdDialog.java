/*
 * Part of the mediation network's (type 15) stand-in: a full-screen ad on screen, one plain view
 * naming its ad id above a "Close" button, in a full-screen Dialog. A tap on the view is a click;
 * closing the dialog, by going back or with Close, closes the ad.
 */
package adsource;

import android.R;
import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

abstract class AdDialog extends Dialog {

    AdDialog(Context context, String adId) {
        super(context, R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView ad = new TextView(context);
        ad.setText("Ad: " + adId);
        ad.setOnClickListener(v -> onAdClick());
        Button close = new Button(context);
        close.setText("Close");
        close.setOnClickListener(v -> dismiss());
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(ad, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(close);
        setContentView(layout);
        setOnDismissListener(dialog -> onAdClosed());
    }

    abstract void onAdClick();

    abstract void onAdClosed();
}
