/*
 * Back-key handler for the update dialog.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class UpdateDialogKeyListener implements DialogInterface.OnKeyListener {

    final AppUpdateChecker updater;

    UpdateDialogKeyListener(AppUpdateChecker updater) {
        this.updater = updater;
    }

    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Normally the dialog is cancelled and the key consumed; with forceExit the activity
            // finishes and false lets the key pass on.
            if (!this.updater.forceExit) {
                this.updater.updateDialog.cancel();
                return true;
            } else {
                this.updater.activity.finish();
            }
        }

        return false;
    }
}
