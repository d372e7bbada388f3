/*
 * Stand-in for AccountKit's Account (a sign-in service, not rebuilt).
 */
package com.facebook.accountkit;

/**
 * Only a phone number here; AccountKit's Account also gives an id and an email.
 */
public class Account {

    private final PhoneNumber phoneNumber;

    Account(PhoneNumber phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }
}
