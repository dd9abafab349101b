/*
 * When the OK button of the add-friend error dialog is pressed, reaches the activity through the
 * owning callback and closes the shared activity.actionDialog.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class AddFriendErrorClickListener implements DialogInterface.OnClickListener {
    final AddFriendCallback owner;

    AddFriendErrorClickListener(AddFriendCallback owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        owner.activity.actionDialog.dismiss();
    }
}
