/*
 * Stand-in for Firebase Auth's AuthResult (a sign-in service, not rebuilt): the signed-in user.
 */
package com.google.firebase.auth;

public class AuthResult {

    /** The Firebase user id given for the credential. */
    public final String uid;

    AuthResult(String uid) {
        this.uid = uid;
    }
}
