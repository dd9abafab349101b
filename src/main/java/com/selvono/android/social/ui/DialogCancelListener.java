package com.selvono.android.social.ui;

import android.content.DialogInterface;

/**
 * "OK" button of the menu's exit confirmation: closes the dialog and the main screen.
 */
final class DialogCancelListener implements DialogInterface.OnClickListener {
    final TabClickListener parent;

    DialogCancelListener(TabClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.parent.activity.finish();
    }
}
