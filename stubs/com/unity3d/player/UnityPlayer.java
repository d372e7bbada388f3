/*
 * Stand-in for the Unity engine's player (the engine is not rebuilt here): a plain view for
 * UnityPlayerActivity, and UnitySendMessage, which logs each message meant for the game's scripts.
 */
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

    public static final String TAG = "UnityPlayer";

    public UnityPlayer(Context context) {
        super(context);
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i(TAG, gameObject + "." + method + "(" + message + ")");
    }
}
