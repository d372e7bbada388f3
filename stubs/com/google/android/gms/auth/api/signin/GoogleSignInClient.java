/*
 * Stand-in for Google Sign-In's client (a sign-in service, not rebuilt): its sign-in intent opens
 * SignInActivity with the options.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

public class GoogleSignInClient {

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(context, SignInActivity.class)
                .putExtra(SignInActivity.CLIENT_ID, options.serverClientId)
                .putExtra(SignInActivity.EMAIL, options.email);
    }
}
