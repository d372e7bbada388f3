/*
 * Lazily creates one loading dialog for activity and shows or hides it; activity must be set
 * before the first showLoading, and later calls reuse that dialog.
 */
package app.login;

import android.app.Activity;
import android.app.Dialog;

import util.UiHelper;

public abstract class BaseLoadingActivity {
    public Activity activity;
    private Dialog dialog;

    public void showLoading() {
        if (dialog == null) {
            dialog = UiHelper.createLoadingDialog(activity);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
