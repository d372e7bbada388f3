import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.game.AppActivity;
import com.game.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric (Android creates App from the manifest, then AppActivity is
 * launched) and plays the game's side and the senders' side, printing each answer that comes back.
 * Run with: mvn test -Pexample
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    private static int printed = 0;

    /** Prints the log lines written since the last call by the stand-ins that carry answers. */
    static void printAnswers() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; printed < logs.size(); printed++) {
            ShadowLog.LogItem item = logs.get(printed);
            if (item.type >= Log.INFO) {
                System.out.println("    " + item.tag + ": " + item.msg);
            }
        }
    }

    static void step(String title) {
        printAnswers();
        System.out.println("== " + title);
    }

    @Test
    public void run() {
        step("App created by Android");
        Activity launcher = Robolectric.buildActivity(AppActivity.class).setup().get();
        printAnswers();
        System.out.println("AppActivity finished: " + launcher.isFinishing());
        Intent started = shadowOf(launcher).getNextStartedActivity();
        Activity game = Robolectric.buildActivity(UnityPlayerActivity.class, started).setup().get();
        System.out.println("On screen: " + game.getClass().getName());
        printAnswers();
    }
}
