/*
 * Stand-in for Firebase Auth's GoogleAuthProvider (a sign-in service, not rebuilt).
 */
package com.google.firebase.auth;

public class m_2 {

    /** getCredential(idToken, accessToken): either token will do. */
    public static AuthCredential ai(String idToken, String accessToken) {
        return new AuthCredential("google.com", idToken != null ? idToken : accessToken);
    }
}
