/*
 * Stand-in for AccountKit's error (a sign-in service, not rebuilt).
 */
package com.facebook.accountkit;

public class AccountKitError {

    /**
     * Only two of AccountKit's error types, with messages of this stub's own.
     */
    public enum Type {
        ARGUMENT_ERROR("Nothing was entered"),
        LOGIN_INVALIDATED("No account is logged in");

        private final String message;

        Type(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    private final Type type;

    public AccountKitError(Type type) {
        this.type = type;
    }

    public Type getErrorType() {
        return type;
    }
}
