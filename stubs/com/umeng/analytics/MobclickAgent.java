/*
 * Stand-in for Umeng's analytics SDK (not served): logs each event it is given, with the channel
 * that UMConfigure.init set.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

public class MobclickAgent {

    public static final String TAG = "MobclickAgent";

    public enum EScenarioType {
        E_UM_NORMAL
    }

    public static void onEventValue(Context context, String event, Map<String, String> property, int value) {
        Log.i(TAG, "[" + UMConfigure.channel + "] " + event + " " + property + " " + value);
    }

    public static void onResume(Context context) {
        // Tracks no session, unlike Umeng's agent; onPause is likewise only a log line.
        Log.v(TAG, "onResume " + context.getPackageName());
    }

    public static void onPause(Context context) {
        Log.v(TAG, "onPause " + context.getPackageName());
    }

    public static void setScenarioType(Context context, EScenarioType type) {
        Log.v(TAG, "scenario " + type);
    }
}
