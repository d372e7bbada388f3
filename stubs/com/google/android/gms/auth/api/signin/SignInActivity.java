/*
 * Stand-in for Google's sign-in screen (a sign-in service, not rebuilt): the user types the
 * account's address; the result carries an id made from it and, when the options asked for one,
 * an id token for the server client id. An empty address, like going back, picks no account.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class SignInActivity extends Activity {

    static final String CLIENT_ID = "client_id";
    static final String EMAIL = "email";
    static final String ID = "id";
    static final String ID_TOKEN = "id_token";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final EditText address = new EditText(this);
        address.setHint("Email");
        Button next = new Button(this);
        next.setText("Sign in");
        next.setOnClickListener(v -> signIn(address.getText().toString().trim()));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(address);
        layout.addView(next);
        setContentView(layout);
    }

    private void signIn(String address) {
        if (!address.isEmpty()) {
            String id = String.valueOf(address.toLowerCase().hashCode() & 0x7fffffff);
            Intent result = new Intent().putExtra(ID, id);
            String clientId = getIntent().getStringExtra(CLIENT_ID);
            if (clientId != null) {
                // The token's claims: audience, user and, if asked for, the email.
                String claims = clientId + "|" + id + (getIntent().getBooleanExtra(EMAIL, false) ? "|" + address : "");
                // Google's id token is a signed JWT; this one is only the Base64 of the plain
                // claims, with no signature or expiry.
                result.putExtra(ID_TOKEN, Base64.encodeToString(claims.getBytes(), Base64.NO_WRAP));
            }
            setResult(RESULT_OK, result);
        }
        finish();
    }
}
