/*
 * Back-key handler for the update-check progress dialog: closes it and marks the check as
 * cancelled.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class CheckingKeyListener implements DialogInterface.OnKeyListener {

    private final boolean blocked;

    final AppUpdateChecker updater;

    CheckingKeyListener(AppUpdateChecker updater) {
        this.updater = updater;
        // blocked is always false, so every back press goes down the dismiss path below.
        this.blocked = false;
    }

    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!this.blocked) {
                dialog.dismiss();
                // The flag makes UpdateCheckCallback2 drop the reply when it arrives later.
                this.updater.cancelled = true;
                return true;
            }
        }

        return false;
    }
}
