/*
 * Handles broadcasts carrying a referrer extra: it reports the referrer's utm fields as an
 * analytics event, logs every extra, then stores the referrer, cut to 1024 characters, in Prefs
 * and passes it to JsonHelper.referrerHandler when one is set. Empty or missing referrers are
 * ignored.
 */
package com.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import shared.JsonHelper;
import tools.Analytics;
import tools.Prefs;

public class SlideyGoogleAnalyticsReceiver extends BroadcastReceiver {

    public static String referrerKey = "referrer";
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra(referrerKey)) {
            String referrerString = intent.getStringExtra(referrerKey);
            if (!TextUtils.isEmpty(referrerString)) {
                // Tracking and extra logging share one try, so a failure there, such as an extra
                // whose value is null, stops the remaining logging but not the storing below.
                try {
                    trackReferrer(context, referrerString);
                    if (intent.getExtras() != null) {
                        for (String key : intent.getExtras().keySet()) {
                            String value = "";
                            // On KitKat and later any extra type is turned into text with
                            // toString; before that the value is cast to String, which throws for
                            // extras of other types.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                value = intent.getExtras().get(key).toString();
                            }else {
                                value = (String) intent.getExtras().get(key);
                            }
                            if (!TextUtils.isEmpty(value)) {
                                Log.v("INSTALL_REFERRER_" + "Extra_" + key, value);
                            }
                        }
                    }

                } catch (Exception e) {
                }
                // Caps the stored value: a 1500-character referrer keeps only its first 1024
                // characters.
                if (referrerString.length() > 1024) {
                    referrerString = referrerString.substring(0, 1024);
                }
                Prefs.put(context, "KEY_ADWORDS_REFERRER", referrerString);
                if (JsonHelper.referrerHandler != null) JsonHelper.referrerHandler.setReferrer(referrerString);
            }
        }
    }

    private void trackReferrer(Context context, String referrerString) {
        // The referrer is appended as the query of a URL so Uri.getQueryParameter can split it
        // into fields; for example utm_source=x&utm_medium=y yields utm_source x and utm_medium y.
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id= com.xman.blade&" + referrerString);
        List<String> queryNames = Arrays.asList("utm_source", "utm_medium", "utm_term", "utm_content", "utm_campaign");
        // LinkedHashMap keeps the fields in list order for the log lines and the event; missing or
        // empty fields are left out by putUtmParam.
        Map<String, String> params = new LinkedHashMap<>();
        for (String queryName : queryNames) {
            putUtmParam(uri, queryName, params);
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            Log.v("INSTALL_REFERRER_" + "utm", entry.getKey() + "=" + entry.getValue());
        }
        Analytics.onEvent(context, "utm", params);
    }

    private void putUtmParam(Uri uri, String name, Map<String, String> params) {
        String value = uri.getQueryParameter(name);
        if (!TextUtils.isEmpty(value)) {
            params.put(name, value);
        }
    }
}
