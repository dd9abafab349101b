/*
 * Handles the choice of the single item in the friend long-press menu. It shows a loading dialog,
 * then asks the city store to delete the chosen user by ID, passing a callback that closes that
 * same dialog when the request ends.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.content.DialogInterface;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.ui.widget.LoadingDialog;

final class FriendDeleteClickListener implements android.content.DialogInterface.OnClickListener {

    final FriendLongClickListener parent;
    private final UserDetail userDetail;

    FriendDeleteClickListener(FriendLongClickListener p, UserDetail ud) {
        this.parent = p;
        this.userDetail = ud;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String loadingMessage = "正在删除...";
        Dialog progressDialog = LoadingDialog.showWithMessage(parent.activity.activity, loadingMessage);
        progressDialog.show();

        // The which index is not read, because the menu built by FriendLongClickListener has one
        // entry. FriendDeleteCallback owns the dismissing of progressDialog.
        ModelManager.getInstance().getCityStore().deleteFriend(parent.activity.activity, new FriendDeleteCallback(this, progressDialog), userDetail.getUserID());
    }

}
