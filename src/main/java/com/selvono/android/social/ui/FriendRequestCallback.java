/*
 * Handles the reply to a friend request sent from NewFriends. On success it moves the cached chat
 * to type 4, renames it to the current user's id, refreshes the list, dismisses the dialog and
 * shows a toast. On failure it only dismisses the dialog and shows a toast.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.widget.Toast;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.model.face.Callback;

final class FriendRequestCallback implements Callback {
    private final Dialog dialog;
    private final Chat chat;
    final NewFriends friends;

    FriendRequestCallback(NewFriends friends, Chat chat,
            Dialog dialog) {
        this.friends = friends;
        this.chat = chat;
        this.dialog = dialog;
    }

    public final void onSucceed(Object result) {
        ModelManager.getInstance().getCacheStore()
                .updateChat(this.chat.getId(), 4);
        ModelManager.getInstance().getCacheStore()
                .updateChatName(
                        this.chat.getId(),
                        ModelManager.getInstance().getAlbumStore().getCurrentUser()
                                .getUserID());
        // Both cache writes finish before the refresh, so the list reads the updated type and
        // name.
        this.friends.refreshList();
        this.dialog.dismiss();
        Toast.makeText(this.friends.getApplicationContext(), "已发送申请", 0)
                .show();
    }

    public final void onFail(String message) {
        this.dialog.dismiss();
        Toast.makeText(this.friends.getApplicationContext(), "添加联系人失败", 0)
                .show();
    }
}
