/*
 * Signs a user into Firebase with Google or Facebook credentials and reports the provider name and
 * the provider's user id to a SocialLoginCallback. The constructor prepares Firebase, a Google
 * client that requests an ID token and email, and a Facebook callback. loginWithGoogle or
 * loginWithFacebook then opens the provider screen. The host activity must forward its results to
 * onActivityResult, which sends request code 2 to Google and every other code to Facebook. Both
 * paths turn the provider token into a Firebase credential, and notifySuccess or notifyFailure
 * deliver the result only while the activity is still alive.
 */
package app.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;

import util.Logger;
import util.Prefs;
import util.UiHelper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import java.util.Arrays;

public class SocialLogin {

    /**
     * Provider names passed to the callback; notifyProviderSuccess maps types 2 and 3 onto these.
     */
    private static String googleProvider = "google";
    private static String facebookProvider = "facebook";

    private Activity activity;
    /**
     * Must receive the activity results, or the Facebook callback registered in the constructor
     * never runs.
     */
    private CallbackManager facebookCallbackManager = CallbackManager.Factory.create();
    private String currentProvider = "Google";
    private SocialLoginCallback callback;
    private FirebaseAuth firebaseAuth = null;
    private GoogleSignInClient googleSignInClient = null;
    /**
     * Loading dialog for the current attempt, replaced on each Google login or Facebook token;
     * dismissDialog closes it on either outcome.
     */
    private Dialog dialog = null;

    public SocialLogin(Activity activity, String googleLoginKey) {
        this.activity = activity;

        firebaseAuth = FirebaseAuth.getInstance();
        // googleLoginKey is the server client ID that the ID token is requested for; that token
        // later becomes the Firebase credential.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(googleLoginKey)
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(activity, gso);
        // Register the Facebook login callback
        LoginManager.getInstance().registerCallback(facebookCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                handleLoginResult(loginResult);
            }

            public void handleLoginResult(LoginResult loginResult) {
                try {
                    // Any exception while building the credential or starting sign-in is reported
                    // as a Facebook failure.
                    handleFacebookAccessToken(loginResult.getAccessToken());
                } catch (Exception e) { notifyFailure(facebookProvider, "Sign in Fail");
                }
            }

            // Cancellation reports nothing, so the callback hears neither success nor failure.
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException exception) {
                // The message is "Sign in Fail" followed by the exception's string form.
                notifyFailure(facebookProvider, "Sign in Fail" + exception);
            }
        });
    }


    public void setCallback(SocialLoginCallback callback) {
        this.callback = callback;
    }

    public void loginWithFacebook() {
        currentProvider = "FB";
        // Requests profile and email read permissions; the outcome comes back through the activity
        // result and facebookCallbackManager.
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));
    }

    public void loginWithGoogle() {
        currentProvider = "Google";
        dialog = UiHelper.createLoadingDialog(activity);
        Intent signInIntent = googleSignInClient.getSignInIntent();
        // Request code 2 is what onActivityResult checks to recognise the Google result.
        activity.startActivityForResult(signInIntent, 2);
    }

    /**
     * Activity.isDestroyed exists only from API 17, so older versions check isFinishing alone; the
     * same guard appears in notifySuccess and notifyFailure.
     */
    private void dismissDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        } else {
            if (activity.isFinishing()) {
                return;
            }
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * When the activity is destroyed or finishing it does nothing, not even close the dialog;
     * otherwise it closes the dialog and passes provider and id on.
     */
    public void notifySuccess(String provider, String id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        } else {
            if (activity.isFinishing()) {
                return;
            }
        }
        dismissDialog();
        if (callback != null) {
            callback.onSuccess(provider, id);
        }
    }

    /**
     * The Facebook user id is saved in preferences before Firebase answers, so it is kept even
     * when sign-in fails; success reports that same Facebook user id, not a Firebase id.
     */
    private void handleFacebookAccessToken(final AccessToken token) {
        Logger.v( "handleFacebookAccessToken:" + token);
        dialog = UiHelper.createLoadingDialog(activity);
        AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());
        Prefs.putString(activity, "KEY_FACEBOOK_UID", token.getUserId());
        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            notifyProviderSuccess(3, token.getUserId());
                        } else {
                            notifyFailure(facebookProvider, "Sign in Fail");
                        }
                    }
                });
    }

    private void handleGoogleAccount(final GoogleSignInAccount account) {
        // Only the ID token is passed; the access token argument is null.
        AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
        if (credential != null) {
            firebaseAuth.signInWithCredential(credential).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                @Override
                public void onComplete(Task<AuthResult> task) {
                    if (task.isSuccessful()) {
                        // Success reports the Google account id.
                        notifyProviderSuccess(2, account.getId());
                    } else {
                        notifyFailure(googleProvider, "Sign in Fail");
                    }
                }
            });
        } else {
            notifyFailure(googleProvider, "Sign in Fail");
        }
    }


    /**
     * A failure that arrives after the activity is destroyed or finishing is dropped without
     * calling the callback.
     */
    private void notifyFailure(String provider, String msg) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        } else {
            if (activity.isFinishing()) {
                return;
            }
        }
        dismissDialog();
        if (callback != null) {
            callback.onFailure(provider, msg);
        }
    }

    /**
     * Maps 2 to google and 3 to facebook; any other type leaves provider as the empty string.
     */
    private void notifyProviderSuccess(int type, String uid) {
        String provider = "";
        switch (type) {
            case 2: {
                provider = googleProvider;
                break;
            }
            case 3: {
                provider = facebookProvider;
                break;
            }
        }
        notifySuccess(provider, uid);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2) {
            // getResult throws ApiException when Google sign-in failed; that or any other
            // exception becomes a Google failure.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                handleGoogleAccount(account);
            } catch (Exception e) {
                notifyFailure(googleProvider, "Sign in Fail");
            }
        } else {
            // Any request code other than 2, including those of unrelated screens, is handed to
            // the Facebook manager.
            facebookCallbackManager.onActivityResult(requestCode, resultCode,data);
        }
    }

}
