/*
 * Stand-in for Firebase Auth (a sign-in service, not rebuilt): signing in with a credential
 * succeeds when it carries a token and gives a user id made from the provider and the token.
 */
package com.google.firebase.auth;

import android.text.TextUtils;

import ct.h_2;

public class FirebaseAuth {

    private static final FirebaseAuth instance = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return instance;
    }

    /** signInWithCredential. */
    public h_2<AuthResult> a(AuthCredential credential) {
        if (TextUtils.isEmpty(credential.token)) {
            return new h_2<>(null, new IllegalArgumentException(credential.provider + ": no token given"));
        }
        String uid = Integer.toHexString((credential.provider + credential.token).hashCode());
        return new h_2<>(new AuthResult(uid), null);
    }
}
