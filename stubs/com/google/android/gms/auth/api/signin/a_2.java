/*
 * Stand-in for Google Sign-In (a sign-in service, not rebuilt): makes the client and reads the
 * account from SignInActivity's result.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.b_2;

import ct.h_2;

public class a_2 {

    /** getClient. */
    public static c_2 a(Activity activity, GoogleSignInOptions options) {
        return new c_2(activity, options);
    }

    /** getSignedInAccountFromIntent: fails when the result carries no account. */
    public static h_2<GoogleSignInAccount> m(Intent data) {
        if (data == null || data.getStringExtra(SignInActivity.ID) == null) {
            return new h_2<>(null, new b_2("12501: sign in cancelled"));
        }
        return new h_2<>(new GoogleSignInAccount(data.getStringExtra(SignInActivity.ID),
                data.getStringExtra(SignInActivity.ID_TOKEN)), null);
    }
}
