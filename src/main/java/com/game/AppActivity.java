/*
 * Initialises protocol before super.onCreate, starts UnityPlayerActivity and finishes itself so it
 * leaves the back stack; onStart first posts a request through ProtocolBase.
 */
package com.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.game.plugin.protocol;

import utils.gamebox.req.ProtocolBase;

public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        protocol.init(this);
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, UnityPlayerActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onStart() {
        ProtocolBase.postRequest(this);
        super.onStart();
    }
}
