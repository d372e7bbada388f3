/*
 * Stand-in for AccountKit's screen configuration (a sign-in service, not rebuilt).
 */
package com.facebook.accountkit.ui;

import java.io.Serializable;

public class AccountKitConfiguration implements Serializable {

    final AccountKitActivity.ResponseType responseType;
    final boolean initialSmsButton;

    AccountKitConfiguration(AccountKitActivity.ResponseType responseType, boolean initialSmsButton) {
        this.responseType = responseType;
        this.initialSmsButton = initialSmsButton;
    }

    /** Builds the configuration of a login of one type (a phone number here). */
    public static class AccountKitConfigurationBuilder {
        private final AccountKitActivity.ResponseType responseType;
        private boolean initialSmsButton;

        /**
         * loginType is ignored; AccountKit's builder also takes EMAIL logins.
         */
        public AccountKitConfigurationBuilder(LoginType loginType, AccountKitActivity.ResponseType responseType) {
            this.responseType = responseType;
        }

        public AccountKitConfigurationBuilder setEnableInitialSmsButton(boolean enable) {
            initialSmsButton = enable;
            return this;
        }

        public AccountKitConfiguration build() {
            return new AccountKitConfiguration(responseType, initialSmsButton);
        }
    }
}
