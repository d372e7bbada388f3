/*
 * Stand-in for the game maker's plugin that talks to its game server (which can't be had here):
 * it only records that the launcher started it.
 */
package com.game.plugin;

import android.app.Activity;
import android.util.Log;

public class protocol {

    public static void init(Activity activity) {
        Log.i("protocol", "init " + activity.getClass().getName());
    }
}
