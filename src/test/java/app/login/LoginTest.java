/*
 * Robolectric tests that run Google, Facebook and phone sign-in end to end. Each login starts its
 * screen from the game activity. run() completes that screen and feeds its result back to the
 * login object, and callbacks are recorded as strings in calls for one final comparison. setUp
 * logs out of AccountKit so no phone session carries into a test.
 */
package app.login;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.EditText;

import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.login.LoginActivity;
import com.game.UnityPlayerActivity;
import com.google.android.gms.auth.api.signin.SignInActivity;
import com.karumi.dexter.DexterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Lets run() hand a screen's result to either login class through a method reference.
     */
    interface Host {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    /**
     * Each callback as one string: success as the name and id, failure as the name, "fail" and the
     * message.
     */
    private final List<String> calls = new ArrayList<>();
    private Activity game;

    @Before
    public void setUp() {
        game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        AccountKit.logOut();
    }

    private SocialLogin social(String googleKey) {
        SocialLogin login = new SocialLogin(game, googleKey);
        login.setCallback(new SocialLoginCallback() {
            public void onSuccess(String s, String id) { calls.add(s + " " + id); }
            public void onFailure(String s, String msg) { calls.add(s + " fail " + msg); }
        });
        return login;
    }

    /** Runs the screen the game started: types text and goes on, or goes back if null; hands over its result. */
    private void run(Class<? extends Activity> type, String text, Host host) {
        // The screen the login object started from the game, with its request code.
        ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
        Activity screen = Robolectric.buildActivity(type, started.intent).setup().get();
        if (text == null) {
            screen.onBackPressed();
        } else {
            // The form's first child is the text field, and its second is the button that goes on.
            ViewGroup form = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
            ((EditText) form.getChildAt(0)).setText(text);
            form.getChildAt(1).performClick();
        }
        // Either path must finish the screen, so that it has a result to return.
        assertTrue(screen.isFinishing());
        host.onActivityResult(started.requestCode, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Lets posted callbacks and dialog dismissals run before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void google() {
        SocialLogin login = social("client-1");
        login.loginWithGoogle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        run(SignInActivity.class, "ann@example.com", login::onActivityResult);
        // The success id is digits only.
        assertTrue(calls.remove(0).matches("google \\d+"));
        login.loginWithGoogle();
        // Going back fails with the same message as a refused account.
        run(SignInActivity.class, null, login::onActivityResult);
        // No server client id: the account has no id token, so Firebase refuses it.
        login = social(null);
        login.loginWithGoogle();
        run(SignInActivity.class, "ann@example.com", login::onActivityResult);
        assertEquals(List.of("google fail Sign in Fail", "google fail Sign in Fail"), calls);
        // Each sign-in showed its loading dialog until the answer came.
        assertEquals(3, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void facebook() {
        SocialLogin login = social("client-1");
        login.loginWithFacebook();
        run(LoginActivity.class, "bob@example.com", login::onActivityResult);
        // The id saved on success is the one the callback reported.
        String uid = PreferenceManager.getDefaultSharedPreferences(game).getString("KEY_FACEBOOK_UID", null);
        // Firebase answered at once: its loading dialog was shown and is gone.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        login.loginWithFacebook();
        // An empty entry fails, with the FacebookException text appended to the message.
        run(LoginActivity.class, "", login::onActivityResult);
        login.loginWithFacebook();
        // Going back is silent: there is no callback, so calls holds only two entries.
        run(LoginActivity.class, null, login::onActivityResult);
        assertEquals(List.of("facebook " + uid,
                "facebook fail Sign in Failcom.facebook.FacebookException: No email or phone given"), calls);
    }

    @Test
    public void phone() {
        AccountKitLogin login = new AccountKitLogin(game);
        login.setListener(new PhoneLoginCallback() {
            public void onPhoneSuccess(String number) { calls.add(number); }
            public void onPhoneFailure(String msg) { calls.add("fail " + msg); }
        });
        // With no session and no number, the RECEIVE_SMS permission is asked for first, through
        // Dexter's screen.
        login.requestPhoneLogin(null);
        // RECEIVE_SMS denied: the phone screen opens all the same.
        Intent ask = shadowOf(game).getNextStartedActivity();
        String[] sms = {Manifest.permission.RECEIVE_SMS};
        Robolectric.buildActivity(DexterActivity.class, ask).setup().get()
                .onRequestPermissionsResult(42, sms, new int[]{PackageManager.PERMISSION_DENIED});
        run(AccountKitActivity.class, "", login::onActivityResult);
        // An empty entry both shows a toast and reports failure.
        assertEquals("Nothing was entered", ShadowToast.getTextOfLatestToast());
        // Denied before, so a rationale is due: the request still goes to Android and ends.
        login.requestPhoneLogin(null);
        shadowOf(game.getPackageManager()).setShouldShowRequestPermissionRationale(sms[0], true);
        Activity asking = Robolectric.buildActivity(DexterActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        asking.onRequestPermissionsResult(request.requestCode, sms, new int[]{PackageManager.PERMISSION_DENIED});
        // Going back on the phone screen reports Login Cancelled.
        run(AccountKitActivity.class, null, login::onActivityResult);
        // With the permission granted, run() goes straight to the phone screen.
        shadowOf(game.getApplication()).grantPermissions(sms);
        login.requestPhoneLogin(null);
        run(AccountKitActivity.class, "+15550100", login::onActivityResult);
        // With a session: a number given answers at once, a missing one is read from the account.
        login.requestPhoneLogin("+15550199");
        // The string "null" counts as no number, so the account's +15550100 comes back.
        login.requestPhoneLogin("null");
        assertEquals(List.of("fail Nothing was entered", "fail Login Cancelled", "+15550100", "+15550199", "+15550100"), calls);
    }

    @Test
    public void loadingShowsOneDialog() {
        // An empty subclass, given the game as its activity, so the loading dialog can be tested
        // alone.
        BaseLoadingActivity loading = new BaseLoadingActivity() {};
        loading.activity = game;
        loading.showLoading();
        // A second call while the dialog is showing adds no dialog.
        loading.showLoading();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // Dismisses the one dialog shown.
        loading.hideLoading();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
