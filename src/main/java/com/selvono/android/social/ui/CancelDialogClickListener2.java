/*
 * Negative-button handler for the delete-friend confirmation built in
 * PersonInfoMenuItemClickListener; it dismisses only the dialog it was clicked in.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class CancelDialogClickListener2 implements DialogInterface.OnClickListener {
    final PersonInfoMenuItemClickListener owner;

    CancelDialogClickListener2(PersonInfoMenuItemClickListener owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
