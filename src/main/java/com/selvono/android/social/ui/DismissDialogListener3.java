/*
 * Closes the dialog when its button is pressed. TabClickListener uses it for the cancel button of
 * its exit dialog.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class DismissDialogListener3 implements DialogInterface.OnClickListener {
    final TabClickListener parent;

    DismissDialogListener3(TabClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
