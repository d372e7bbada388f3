/*
 * Stand-in for Umeng's SDK configuration (not served): keeps the channel that init gives, for
 * MobclickAgent's log lines.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    public static String channel;

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        // Ignores deviceType and pushSecret, and sends nothing, unlike Umeng.
        channel = channelName;
        Log.i("UMConfigure", "init " + key + " channel " + channelName);
    }

    /** The SDK's own debug log: the stand-in has none. */
    public static void setLogEnabled(boolean enabled) {
    }
}
