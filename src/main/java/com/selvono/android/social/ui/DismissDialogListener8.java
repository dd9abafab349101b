/*
 * Cancel handler for the delete confirmation dialog. It only dismisses the dialog and leaves the
 * list and the selection as they are.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class DismissDialogListener8 implements DialogInterface.OnClickListener {
    final NewestListClickListener owner;

    DismissDialogListener8(NewestListClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
