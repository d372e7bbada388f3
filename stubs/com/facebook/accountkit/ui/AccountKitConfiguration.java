/*
 * Stand-in for AccountKit's screen configuration (a sign-in service, not rebuilt).
 */
package com.facebook.accountkit.ui;

import java.io.Serializable;

public class AccountKitConfiguration implements Serializable {

    final LoginType loginType;
    final AccountKitActivity.ResponseType responseType;
    final boolean initialSmsButton;

    AccountKitConfiguration(LoginType loginType, AccountKitActivity.ResponseType responseType, boolean initialSmsButton) {
        this.loginType = loginType;
        this.responseType = responseType;
        this.initialSmsButton = initialSmsButton;
    }

    public static class AccountKitConfigurationBuilder {
        private final LoginType loginType;
        private final AccountKitActivity.ResponseType responseType;
        private boolean initialSmsButton;

        public AccountKitConfigurationBuilder(LoginType loginType, AccountKitActivity.ResponseType responseType) {
            this.loginType = loginType;
            this.responseType = responseType;
        }

        public AccountKitConfigurationBuilder setEnableInitialSmsButton(boolean enable) {
            initialSmsButton = enable;
            return this;
        }

        public AccountKitConfiguration build() {
            return new AccountKitConfiguration(loginType, responseType, initialSmsButton);
        }
    }
}
