/*
 * Stand-in for Facebook's FacebookException (a sign-in service, not rebuilt).
 */
package com.facebook;

public class h_2 extends RuntimeException {

    public h_2(String message) {
        super(message);
    }
}
