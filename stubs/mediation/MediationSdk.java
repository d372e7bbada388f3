/*
 * Stand-in for the mediation network's SDK (ad network type 15, not served): keeps the user id
 * and the activity it is given (its interstitials show there), logs its start, and loads an ad
 * unless its ad id is empty.
 */
package mediation;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public class MediationSdk {

    public static String userId;
    public static Context activity;

    public static void setUserId(String id) {
        userId = id;
    }

    public static void init(Context context, String key) {
        activity = context;
        Log.i("MediationSdk", "init appKey=" + key + " userId=" + userId);
    }

    /** Loads the ad of adId: null once loaded, else why it failed. */
    public static String load(String adId) {
        return TextUtils.isEmpty(adId) ? "empty ad id" : null;
    }
}
