/*
 * Stand-in for Google Sign-In (a sign-in service, not rebuilt): makes the client and reads the
 * account from SignInActivity's result.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignIn {

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    /** Fails when the result carries no account. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra(SignInActivity.ID) == null) {
            // 12501 is Google Sign-In's status code for a cancelled sign-in.
            return Tasks.forException(new ApiException(new Status(12501, "sign in cancelled")));
        }
        return Tasks.forResult(new GoogleSignInAccount(data.getStringExtra(SignInActivity.ID),
                data.getStringExtra(SignInActivity.ID_TOKEN)));
    }
}
