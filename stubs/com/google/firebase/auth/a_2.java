/*
 * Stand-in for Firebase Auth's FacebookAuthProvider (a sign-in service, not rebuilt).
 */
package com.google.firebase.auth;

public class a_2 {

    /** getCredential(accessToken). */
    public static AuthCredential eO(String accessToken) {
        return new AuthCredential("facebook.com", accessToken);
    }
}
