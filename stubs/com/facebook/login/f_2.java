/*
 * Stand-in for Facebook's LoginResult (a sign-in service, not rebuilt).
 */
package com.facebook.login;

import com.facebook.AccessToken;

public class f_2 {

    private final AccessToken accessToken;

    f_2(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    /** getAccessToken. */
    public AccessToken uA() {
        return accessToken;
    }
}
