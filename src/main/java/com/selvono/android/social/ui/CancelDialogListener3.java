/*
 * Dialog button handler for the agent list screen that only dismisses the dialog and leaves the
 * activity unchanged.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class CancelDialogListener3 implements android.content.DialogInterface.OnClickListener {

    private final EsfJJRListActivity activity;

    CancelDialogListener3(EsfJJRListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
