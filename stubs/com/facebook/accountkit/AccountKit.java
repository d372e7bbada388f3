/*
 * Stand-in for Facebook's AccountKit (a sign-in service, not rebuilt): keeps the session that
 * AccountKitActivity opens for a phone number, and answers for its account.
 */
package com.facebook.accountkit;

import android.util.Base64;

import com.facebook.AccessToken;

public class AccountKit {

    private static AccessToken accessToken;
    private static Account account;

    /** The session's token (AccountKit's own AccessToken is like Facebook's), or null. */
    public static AccessToken getCurrentAccessToken() {
        return accessToken;
    }

    public static void getCurrentAccount(AccountKitCallback<Account> callback) {
        if (account == null) {
            callback.onError(new AccountKitError(AccountKitError.Type.LOGIN_INVALIDATED));
        } else {
            callback.onSuccess(account);
        }
    }

    /** Opens a session for a verified phone number. */
    public static void setSession(String phoneNumber) {
        String accountId = String.valueOf(phoneNumber.hashCode() & 0x7fffffff);
        accessToken = new AccessToken(Base64.encodeToString(accountId.getBytes(), Base64.NO_WRAP), accountId);
        account = new Account(new PhoneNumber(phoneNumber));
    }

    public static void logOut() {
        accessToken = null;
        account = null;
    }
}
