/*
 * Dialog button handler for the mine home screen that only dismisses the dialog and leaves the
 * activity unchanged.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class CancelMineDialogListener implements
        android.content.DialogInterface.OnClickListener {
    private final EsfMineHomeActivity activity;
    CancelMineDialogListener(EsfMineHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
