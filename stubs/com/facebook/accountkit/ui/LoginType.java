/*
 * Stand-in for AccountKit's LoginType (a sign-in service, not rebuilt).
 */
package com.facebook.accountkit.ui;

public enum LoginType {
    /**
     * AccountKit's LoginType also has EMAIL.
     */
    PHONE
}
