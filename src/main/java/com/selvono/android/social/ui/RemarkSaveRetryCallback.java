/*
 * Result handler for a remark sent as a greeting by RemarkInputClickListener; it behaves the same
 * as RemarkSaveCallback. On success it closes waitDialog, stores the remark in the cache store and
 * reloads recent chats. On failure it closes waitDialog and shows a long toast.
 */
package com.selvono.android.social.ui;

import android.widget.Toast;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.face.Callback;

final class RemarkSaveRetryCallback implements Callback {
    final RemarkInputClickListener owner;
    private final String remarkName;

    RemarkSaveRetryCallback(RemarkInputClickListener owner, String remarkName) {
        this.owner = owner;
        this.remarkName = remarkName;
    }

    public final void onSucceed(Object result) {
        owner.activity.waitDialog.dismiss();
        // addFriendMode is read at callback time: false calls setChatNotified and true calls
        // updateChatAvatar, each with userId and the remark.
        if (!owner.activity.addFriendMode) {
            ModelManager.getInstance().getCacheStore().setChatNotified(owner.activity.userId, remarkName);
        } else {
            ModelManager.getInstance().getCacheStore().updateChatAvatar(owner.activity.userId, remarkName);
        }
        owner.activity.loadRecentChats();
    }

    public final void onFail(String message) {
        owner.activity.waitDialog.dismiss();
        Toast
                .makeText(
                        owner.activity.getApplicationContext(),
                        owner.activity.getResources().getString(
                                R.string.prompt_update_remarks_failed), 1)
                .show();
    }
}
