/*
 * Stand-in for AccountKit's login screen (a sign-in service, not rebuilt): the user types a phone
 * number and it is taken as verified. A TOKEN login opens the AccountKit session for that number.
 * An empty entry gives an error result; going back, a cancelled one.
 */
package com.facebook.accountkit.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;

public class AccountKitActivity extends Activity {

    public static final String ACCOUNT_KIT_ACTIVITY_CONFIGURATION = "AccountKitActivity.AccountKitConfiguration";

    public enum ResponseType {
        CODE, TOKEN
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final AccountKitConfiguration config = (AccountKitConfiguration) getIntent().getSerializableExtra(ACCOUNT_KIT_ACTIVITY_CONFIGURATION);
        final EditText entry = new EditText(this);
        entry.setHint("Phone number");
        Button next = new Button(this);
        next.setText(config.initialSmsButton ? "Send SMS" : "Next");
        next.setOnClickListener(v -> logIn(config, entry.getText().toString().trim()));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(entry);
        layout.addView(next);
        setContentView(layout);
        // Until the user goes on, leaving the screen cancels.
        answer(RESULT_CANCELED, new AccountKitLoginResult(null, true));
    }

    private void logIn(AccountKitConfiguration config, String entry) {
        // Only emptiness is checked here; no SMS or number format check happens.
        if (entry.isEmpty()) {
            answer(RESULT_OK, new AccountKitLoginResult(new AccountKitError(AccountKitError.Type.ARGUMENT_ERROR), false));
        } else {
            // A CODE login leaves no session and returns no authorization code, where AccountKit
            // would give a code.
            if (config.responseType == ResponseType.TOKEN) {
                AccountKit.setSession(entry);
            }
            answer(RESULT_OK, new AccountKitLoginResult(null, false));
        }
        finish();
    }

    private void answer(int resultCode, AccountKitLoginResult result) {
        setResult(resultCode, new Intent().putExtra(AccountKitLoginResult.RESULT_KEY, result));
    }
}
