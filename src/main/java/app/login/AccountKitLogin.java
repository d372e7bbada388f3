/*
 * Drives a phone-number login through Account Kit and reports either the verified number or a
 * failure message to one PhoneLoginCallback. Without a current access token, requestPhoneLogin
 * checks the SMS permission and then opens the Account Kit screen. The host activity must pass its
 * results to onActivityResult, which on success fetches the current account asynchronously. With a
 * token, a supplied number is reported at once, and the account is fetched when no number is
 * given. Each outcome ends in handlePhoneNumber or in a direct onPhoneFailure call on the
 * listener, if one is set.
 */
package app.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import util.Logger;
import util.UiHelper;

import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitCallback;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.PhoneNumber;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.AccountKitConfiguration;
import com.facebook.accountkit.ui.LoginType;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

public class AccountKitLogin {
    private Activity activity;
    /**
     * Receives every outcome; while it is null, results are still computed but nobody is told.
     */
    private PhoneLoginCallback listener;

    public AccountKitLogin(Activity activity) {
        this.activity = activity;
    }

    public void setListener(PhoneLoginCallback listener) {
        this.listener = listener;
    }

    /**
     * phoneNumber is only read when a token already exists; the literal text "null" counts as
     * missing, so both "" and "null" lead to fetchPhoneNumber.
     */
    public void requestPhoneLogin(String phoneNumber) {
        if (AccountKit.getCurrentAccessToken() == null) {
            // Granting and denying RECEIVE_SMS both open the same Account Kit screen, so the
            // answer never stops the login; a rationale request just continues the system prompt.
            Dexter.withActivity(activity).withPermission(Manifest.permission.RECEIVE_SMS).withListener(new PermissionListener() {
                @Override
                public void onPermissionGranted(PermissionGrantedResponse response) {
                    startAccountKitActivity();
                }

                @Override
                public void onPermissionDenied(PermissionDeniedResponse response) {
                    startAccountKitActivity();
                }

                @Override
                public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                    token.continuePermissionRequest();
                }
            }).check();
        } else {
            if (TextUtils.isEmpty(phoneNumber) || TextUtils.equals(phoneNumber, "null")) {
                fetchPhoneNumber();
            } else {
                handlePhoneNumber(phoneNumber);
            }
        }
    }

    /**
     * Asks for phone login returning an access token, with the initial SMS button enabled; request
     * code 3 must match the check in onActivityResult.
     */
    private void startAccountKitActivity() {
        try {
            Intent intent = new Intent(activity, AccountKitActivity.class);
            AccountKitConfiguration.AccountKitConfigurationBuilder configurationBuilder =
                    new AccountKitConfiguration.AccountKitConfigurationBuilder(LoginType.PHONE,
                            AccountKitActivity.ResponseType.TOKEN);
            configurationBuilder.setEnableInitialSmsButton(true);
            intent.putExtra(AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION, configurationBuilder.build());
            activity.startActivityForResult(intent, 3);
        } catch (Exception e) {
        }
    }

    /**
     * Runs asynchronously. An error is logged and reported to onPhoneFailure.
     */
    public void fetchPhoneNumber() {
        try {
            // The success path goes through handlePhoneNumber, so an account whose number text is
            // empty still ends in onPhoneFailure.
            AccountKit.getCurrentAccount(new AccountKitCallback<Account>() {
                @Override
                public void onSuccess(final Account account) {
                    handleAccount(account);
                }

                public void handleAccount(final Account account) {
                    // Get phone number
                    PhoneNumber phoneNumber = account.getPhoneNumber();
                    String phoneNumberString = phoneNumber.toString();
                    handlePhoneNumber(phoneNumberString);
                }

                @Override
                public void onError(final AccountKitError error) {
                    Logger.v("getPhone error");
                    if (listener != null) {
                        listener.onPhoneFailure(error.getErrorType().getMessage());
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * An empty or null string is reported as the failure "mobile is null"; any other text is
     * passed to onPhoneSuccess unchanged.
     */
    public void handlePhoneNumber(String phoneNumberString) {
        if (TextUtils.isEmpty(phoneNumberString)) {
            Logger.e("手机号为空");
            if (listener != null) {
                listener.onPhoneFailure("mobile is null");
            }
        } else {
            if (listener != null) {
                listener.onPhoneSuccess(phoneNumberString);
            }
        }
    }

    /**
     * Only request code 3 is handled here; results with any other code are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 3) {
            try {
                // A null data intent throws here and lands in the catch, which reports the
                // exception's message.
                AccountKitLoginResult loginResult = data.getParcelableExtra("account_kit_log_in_result");
                if (loginResult == null) {
                    if (listener != null) {
                        listener.onPhoneFailure("login fail");
                    }
                    return;
                } else if (loginResult.getError() != null) {
                    String toastMessage = loginResult.getError().getErrorType().getMessage();
                    UiHelper.showMessage(activity, toastMessage);
                    if (listener != null) {
                        listener.onPhoneFailure(toastMessage);
                    }
                } else if (loginResult.wasCancelled()) {
                    UiHelper.showMessage(activity, "Login Cancelled");
                    if (listener != null) {
                        listener.onPhoneFailure("Login Cancelled");
                    }
                } else {
                    fetchPhoneNumber();
                }
            } catch (Exception e) {
                if (listener != null) {
                    listener.onPhoneFailure(e.getMessage());
                }
            }
        }
    }
}
