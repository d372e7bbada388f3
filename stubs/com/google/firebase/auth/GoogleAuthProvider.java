/*
 * Stand-in for Firebase Auth's GoogleAuthProvider (a sign-in service, not rebuilt).
 */
package com.google.firebase.auth;

public class GoogleAuthProvider {

    /** Either token will do. */
    public static AuthCredential getCredential(String idToken, String accessToken) {
        // Keeps one token; Firebase's credential keeps both.
        return new AuthCredential("google.com", idToken != null ? idToken : accessToken);
    }
}
