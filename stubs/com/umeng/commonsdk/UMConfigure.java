/*
 * Stand-in for Umeng's SDK configuration (not served): keeps the channel that init gives, for
 * MobclickAgent's log lines.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    public static String channel;
    public static boolean logEnabled;

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        channel = channelName;
        Log.i("UMConfigure", "init " + key + " channel " + channelName);
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
