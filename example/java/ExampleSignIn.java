import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import app.login.AccountKitLogin;
import app.login.PhoneLoginCallback;
import app.login.SocialLogin;
import app.login.SocialLoginCallback;

import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.login.LoginActivity;
import com.google.android.gms.auth.api.signin.SignInActivity;
import com.karumi.dexter.DexterActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.robolectric.Shadows.shadowOf;

/** The game's sign-ins, each once: Google, Facebook and a phone number; the player fills in each screen. */
class ExampleSignIn {

    interface Host {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    static void run(Activity game) {
        SocialLogin social = new SocialLogin(game, "game-server.apps.googleusercontent.com");
        social.setCallback(new SocialLoginCallback() {
            public void onSuccess(String s, String id) { System.out.println("onSuccess(" + s + ", " + id + ")"); }
            public void onFailure(String s, String msg) { System.out.println("onFailure(" + s + ", " + msg + ")"); }
        });
        Example.step("Sign in with Google");
        social.loginWithGoogle();
        fillIn(game, SignInActivity.class, "player@gmail.com", social::onActivityResult);
        Example.step("Sign in with Facebook");
        social.loginWithFacebook();
        fillIn(game, LoginActivity.class, "player@example.com", social::onActivityResult);

        Example.step("Sign in with a phone number");
        AccountKitLogin phone = new AccountKitLogin(game);
        phone.setListener(new PhoneLoginCallback() {
            public void onPhoneSuccess(String number) { System.out.println("onPhoneSuccess(" + number + ")"); }
            public void onPhoneFailure(String msg) { System.out.println("onPhoneFailure(" + msg + ")"); }
        });
        phone.requestPhoneLogin(null);
        // Dexter asks for RECEIVE_SMS and the player allows it.
        Intent ask = shadowOf(game).getNextStartedActivity();
        shadowOf(game.getApplication()).grantPermissions(Manifest.permission.RECEIVE_SMS);
        Robolectric.buildActivity(DexterActivity.class, ask).setup();
        fillIn(game, AccountKitActivity.class, "+15550100", phone::onActivityResult);
        Example.printAnswers();
    }

    /** Types text into the screen the game opened and goes on; the game hands the result back. */
    static void fillIn(Activity game, Class<? extends Activity> type, String text, Host host) {
        ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
        Activity screen = Robolectric.buildActivity(type, started.intent).setup().get();
        ViewGroup form = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(text);
        form.getChildAt(1).performClick();
        System.out.println(screen.getClass().getSimpleName() + ": typed " + text);
        host.onActivityResult(started.requestCode, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }
}
