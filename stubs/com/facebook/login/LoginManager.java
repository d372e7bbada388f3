/*
 * Stand-in for Facebook's LoginManager (a sign-in service, not rebuilt): opens LoginActivity and
 * turns its result into a token, an error or a cancel for the registered callback.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {

    /** Facebook's request code for login. */
    public static final int REQUEST_CODE = 0xface;

    private static final LoginManager instance = new LoginManager();

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        // resultCode is ignored and the extras alone decide, with neither extra counting as a
        // cancel; success sets no current access token, unlike Facebook's.
        callbackManager.register(REQUEST_CODE, (resultCode, data) -> {
            if (data != null && data.hasExtra(LoginActivity.ERROR)) {
                callback.onError(new FacebookException(data.getStringExtra(LoginActivity.ERROR)));
            } else if (data != null && data.hasExtra(LoginActivity.TOKEN)) {
                callback.onSuccess(new LoginResult(new AccessToken(data.getStringExtra(LoginActivity.TOKEN),
                        data.getStringExtra(LoginActivity.USER_ID))));
            } else {
                callback.onCancel();
            }
        });
    }

    /** The host activity gets the result for REQUEST_CODE. */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent(activity, LoginActivity.class)
                .putStringArrayListExtra(LoginActivity.PERMISSIONS, new ArrayList<>(permissions)), REQUEST_CODE);
    }
}
