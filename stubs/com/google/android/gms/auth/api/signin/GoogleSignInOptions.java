/*
 * Stand-in for Google Sign-In's options (a sign-in service, not rebuilt): the server client id an
 * id token is asked for, and whether the email is asked for.
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {

    /** DEFAULT_SIGN_IN: the user's id only. */
    public static final GoogleSignInOptions aWV = new GoogleSignInOptions(null, false);

    final String serverClientId;
    final boolean email;

    GoogleSignInOptions(String serverClientId, boolean email) {
        this.serverClientId = serverClientId;
        this.email = email;
    }

    /** Builder. */
    public static class a_2 {
        private String serverClientId;
        private boolean email;

        public a_2(GoogleSignInOptions options) {
            serverClientId = options.serverClientId;
            email = options.email;
        }

        /** requestIdToken(serverClientId). */
        public a_2 dc(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        /** requestEmail. */
        public a_2 CD() {
            email = true;
            return this;
        }

        /** build. */
        public GoogleSignInOptions CF() {
            return new GoogleSignInOptions(serverClientId, email);
        }
    }
}
