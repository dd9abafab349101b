/*
 * Dialog button handler that only dismisses the dialog; the stored NewFriends reference is not
 * read here.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class DismissDialogListener4 implements DialogInterface.OnClickListener {
    final NewFriends friends;

    DismissDialogListener4(NewFriends friends) {
        this.friends = friends;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
