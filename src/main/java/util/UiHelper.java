/*
 * Static helpers that block the sign-in screen with a spinner dialog, or show a short toast.
 */
package util;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;
import android.widget.Toast;

/** Dialogs and messages for the sign-in screens. */
public class UiHelper {

    /** Shows a dialog holding a progress spinner and returns it, for the caller to dismiss. */
    public static Dialog createLoadingDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(new ProgressBar(activity));
        // Back cannot close the spinner, so it lasts until the caller dismisses the returned
        // dialog.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public static void showMessage(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
