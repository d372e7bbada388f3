/*
 * Stand-in for Firebase Auth's AuthCredential (a sign-in service, not rebuilt): a provider's
 * token, to be signed in with.
 */
package com.google.firebase.auth;

public class AuthCredential {

    final String provider;
    final String token;

    AuthCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }
}
