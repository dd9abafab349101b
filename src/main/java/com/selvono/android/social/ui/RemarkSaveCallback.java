/*
 * Result handler for a remark sent as a friend request by RemarkInputClickListener. On success it
 * closes waitDialog, writes the remark to the cache store and reloads recent chats. On failure it
 * closes waitDialog and shows the remark-update-failed toast.
 */
package com.selvono.android.social.ui;

import android.widget.Toast;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.face.Callback;

final class RemarkSaveCallback implements Callback {
    final RemarkInputClickListener owner;
    private final String remarkName;

    RemarkSaveCallback(RemarkInputClickListener owner, String remarkName) {
        this.owner = owner;
        this.remarkName = remarkName;
    }

    public final void onSucceed(Object result) {
        owner.activity.waitDialog.dismiss();
        // The cache call depends on addFriendMode as read at this point: false uses
        // setChatNotified and true uses updateChatAvatar, both keyed by userId.
        if (!owner.activity.addFriendMode) {
            ModelManager.getInstance().getCacheStore().setChatNotified(owner.activity.userId, remarkName);
        } else {
            ModelManager.getInstance().getCacheStore().updateChatAvatar(owner.activity.userId, remarkName);
        }
        owner.activity.loadRecentChats();
    }

    public final void onFail(String message) {
        owner.activity.waitDialog.dismiss();
        // The literal 1 equals Toast.LENGTH_LONG.
        Toast
                .makeText(
                        owner.activity.getApplicationContext(),
                        owner.activity.getResources().getString(
                                R.string.prompt_update_remarks_failed), 1)
                .show();
    }
}
