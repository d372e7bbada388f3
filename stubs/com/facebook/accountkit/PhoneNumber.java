/*
 * Stand-in for AccountKit's PhoneNumber (a sign-in service, not rebuilt).
 */
package com.facebook.accountkit;

public class PhoneNumber {

    private final String number;

    /**
     * Keeps the number as typed, with no separate country code as AccountKit's PhoneNumber has.
     */
    PhoneNumber(String number) {
        this.number = number;
    }

    @Override
    public String toString() {
        return number;
    }
}
