/*
 * Finishes the delete-friend request. The progress dialog passed in by ConfirmDeleteClickListener
 * is dismissed in both outcomes. On success the person-info activity finishes with a push-right
 * transition; on failure the user stays on the screen and sees no message.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

final class DeleteFriendCallback implements Callback {
    final ConfirmDeleteClickListener owner;
    private final Dialog progressDialog;

    DeleteFriendCallback(ConfirmDeleteClickListener owner, Dialog progressDialog) {
        this.owner = owner;
        this.progressDialog = progressDialog;
    }

    public final void onSucceed(Object result) {
        progressDialog.dismiss();
        owner.owner.activity.finish();
        UIHelper.animSwitchActivity(owner.owner.activity, AnimDisplayMode.PUSH_RIGHT);
    }

    public final void onFail(String message) {
        progressDialog.dismiss();
    }
}
