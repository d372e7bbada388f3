/*
 * Stand-in for Firebase Auth (a sign-in service, not rebuilt): signing in with a credential
 * succeeds when it carries a token and gives a user id made from the provider and the token.
 */
package com.google.firebase.auth;

import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static final FirebaseAuth instance = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        // Firebase checks the token with its servers; here any non-empty token signs in.
        if (TextUtils.isEmpty(credential.token)) {
            return Tasks.forException(new IllegalArgumentException(credential.provider + ": no token given"));
        }
        String uid = Integer.toHexString((credential.provider + credential.token).hashCode());
        return Tasks.forResult(new AuthResult(uid));
    }
}
