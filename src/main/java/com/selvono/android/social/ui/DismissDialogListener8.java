package com.selvono.android.social.ui;

import android.content.DialogInterface;

/**
 * Closes the delete confirmation without deleting. The owner reference is unused.
 */
final class DismissDialogListener8 implements DialogInterface.OnClickListener {
    final NewestListClickListener owner;

    DismissDialogListener8(NewestListClickListener paramNewestListClickListener) {
        this.owner = paramNewestListClickListener;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        paramDialogInterface.dismiss();
    }
}
