/*
 * Positive-button handler for the delete-friend confirmation: dismisses the confirmation, shows a
 * deleting progress dialog and asks the city store to delete activity.userDetail's user. The
 * progress dialog is handed to DeleteFriendCallback, which closes it and, on success, leaves the
 * screen.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.content.DialogInterface;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.widget.LoadingDialog;

final class ConfirmDeleteClickListener implements DialogInterface.OnClickListener {
    final PersonInfoMenuItemClickListener owner;

    ConfirmDeleteClickListener(PersonInfoMenuItemClickListener owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Dialog loadingDialog = LoadingDialog.showWithResId(owner.activity, R.string.msg_friend_deleting);
        loadingDialog.show();
        ModelManager.getInstance().getCityStore().deleteFriend(owner.activity, new DeleteFriendCallback(this, loadingDialog), owner.activity.userDetail.getUserID());
    }
}
