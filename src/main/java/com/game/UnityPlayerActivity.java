/*
 * Builds the Unity player view in onCreate, shows it, and publishes the activity through a static
 * field.
 */
package com.game;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

import shared.JsonHelper;

/** The game's screen: shows the Unity player and hands itself to the Java side. */
public class UnityPlayerActivity extends Activity {

    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        // Each new game screen replaces the activity stored before it.
        JsonHelper.activity = this;
    }
}
