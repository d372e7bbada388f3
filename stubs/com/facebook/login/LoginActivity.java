/*
 * Stand-in for Facebook's login screen (a sign-in service, not rebuilt): the user types an email
 * or phone; the result carries a user id made from it and a token for that user and the asked
 * permissions. An empty entry gives an error; going back gives a cancel.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class LoginActivity extends Activity {

    static final String PERMISSIONS = "permissions";
    static final String TOKEN = "token";
    static final String USER_ID = "user_id";
    static final String ERROR = "error";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final EditText user = new EditText(this);
        user.setHint("Email or phone");
        Button login = new Button(this);
        login.setText("Log in");
        login.setOnClickListener(v -> logIn(user.getText().toString().trim()));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(user);
        layout.addView(login);
        setContentView(layout);
    }

    private void logIn(String user) {
        Intent result = new Intent();
        if (user.isEmpty()) {
            result.putExtra(ERROR, "No email or phone given");
        } else {
            // Facebook's servers issue the id and token; here the id is the lower-cased entry's
            // hash, and the token is Base64 of the id and the permissions.
            String userId = String.valueOf(user.toLowerCase().hashCode() & 0x7fffffff);
            String grant = userId + "|" + TextUtils.join(",", getIntent().getStringArrayListExtra(PERMISSIONS));
            result.putExtra(USER_ID, userId).putExtra(TOKEN, Base64.encodeToString(grant.getBytes(), Base64.NO_WRAP));
        }
        setResult(RESULT_OK, result);
        finish();
    }
}
