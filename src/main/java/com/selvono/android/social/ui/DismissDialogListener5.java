/*
 * Closes the dialog it is attached to. SendToFriendsClickListener uses it for the button labelled
 * cancel, so choosing it leaves the share screen open and sends nothing.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class DismissDialogListener5 implements DialogInterface.OnClickListener {
    final SendToFriendsClickListener parentListener;

    DismissDialogListener5(SendToFriendsClickListener sendToFriendsClickListener) {
        this.parentListener = sendToFriendsClickListener;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
