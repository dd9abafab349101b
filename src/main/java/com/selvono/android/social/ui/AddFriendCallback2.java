/*
 * Completes an accepted friend request from the NewFriends list. On success it marks the cached
 * chat as type 6, refreshes the list, opens the sender's detail page with the sender flagged as a
 * friend, and broadcasts ACTION_NAME_FRIEND_ADD with the same sender object. It then dismisses the
 * dialog and shows a toast. On failure it only dismisses the dialog and shows a toast.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;

final class AddFriendCallback2 implements Callback {
    private final Dialog dialog;
    private final Chat chat;
    final NewFriends friends;

    AddFriendCallback2(NewFriends friends, Chat chat,
            Dialog dialog) {
        this.friends = friends;
        this.chat = chat;
        this.dialog = dialog;
    }

    public final void onSucceed(Object result) {
        ModelManager.getInstance().getCacheStore()
                .updateChat(this.chat.getId(), 6);
        this.friends.refreshList();
        Intent intent = new Intent(this.friends,
                NearBuyHousePersonInfoActivity.class);
        UserDetail sender = this.chat.getSender();
        sender.setIsFriends(true);
        intent.putExtra("UserDetail", sender);
        intent.putExtra("title", "详细资料");
        this.friends.startActivity(intent);
        intent = new Intent("ACTION_NAME_FRIEND_ADD");
        intent.putExtra("UserDetail", sender);
        this.friends.sendBroadcast(intent);
        this.dialog.dismiss();
        Toast.makeText(this.friends.getApplicationContext(), "已添加", Toast.LENGTH_SHORT).show();
    }

    public final void onFail(String message) {
        this.dialog.dismiss();
        // The literal 0 is the value of Toast.LENGTH_SHORT.
        Toast.makeText(this.friends.getApplicationContext(), "添加联系人失败", 0)
                .show();
    }
}
