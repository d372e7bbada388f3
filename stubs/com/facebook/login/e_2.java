/*
 * Stand-in for Facebook's LoginManager (a sign-in service, not rebuilt): opens LoginActivity and
 * turns its result into a token, an error or a cancel for the registered callback.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.d_2;
import com.facebook.h_2;

import java.util.ArrayList;
import java.util.Collection;

public class e_2 {

    /** Facebook's request code for login. */
    public static final int REQUEST_CODE = 0xface;

    private static final e_2 instance = new e_2();

    /** getInstance. */
    public static e_2 yC() {
        return instance;
    }

    /** registerCallback. */
    public void a(d_2 callbackManager, final com.facebook.f_2<f_2> callback) {
        callbackManager.register(REQUEST_CODE, (resultCode, data) -> {
            if (data != null && data.hasExtra(LoginActivity.ERROR)) {
                callback.b(new h_2(data.getStringExtra(LoginActivity.ERROR)));
            } else if (data != null && data.hasExtra(LoginActivity.TOKEN)) {
                callback.onSuccess(new f_2(new AccessToken(data.getStringExtra(LoginActivity.TOKEN),
                        data.getStringExtra(LoginActivity.USER_ID))));
            } else {
                callback.onCancel();
            }
        });
    }

    /** logInWithReadPermissions: the host activity gets the result for REQUEST_CODE. */
    public void a(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent(activity, LoginActivity.class)
                .putStringArrayListExtra(LoginActivity.PERMISSIONS, new ArrayList<>(permissions)), REQUEST_CODE);
    }
}
