/*
 * Keeps FriendsActivity's static friend data and adapter in step with broadcasts. Add broadcasts
 * and IM friend requests insert the user into the data provider, and into the adapter at the
 * position the provider returns. Delete broadcasts remove the friend by user id from both. An
 * update broadcast does nothing. Positions come from the provider and the adapter follows them, so
 * both must hold friends in the same order.
 */
package com.selvono.android.social.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.model.entity.UserDetail;

final class FriendsUpdateReceiver extends BroadcastReceiver {
    /**
     * activity
     */
    final FriendsActivity activity;

    FriendsUpdateReceiver(FriendsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (action
                .equals("ACTION_NAME_FRIEND_ADD")) {
            // 添加到好友数据中
            UserDetail user = (UserDetail) intent.getSerializableExtra("UserDetail");
            // When addFriend returns -1 the adapter is not changed, but the view is still
            // refreshed.
            int pos = FriendsActivity.friendDataProvider.addFriend(user);
            if (pos != -1) {
                FriendsActivity.friendsAdapter.insert(user, pos);
            }
            this.activity.refreshView();
        } else if (action
                .equals("ACTION_NAME_FRIEND_DEL")) {
            // 删除好友数据中的
            String userId = intent.getStringExtra("userId");
            // The adapter item is fetched at the index the provider reported, so the adapter must
            // still hold that friend at that index when this runs.
            int idx = FriendsActivity.friendDataProvider.removeFriend(userId);
            if (idx != -1) {
                UserDetail userDetail = (UserDetail) FriendsActivity.friendsAdapter
                        .getItem(idx);
                FriendsActivity.friendsAdapter
                        .remove(userDetail);
            }
            this.activity.refreshView();
        } else if (action
                .equals("ACTION_NAME_FRIEND_UPDATE")) {
        } else if (action
                .equals("ACTION_NAME_IM_ADDFRIEND_REQUEST")) {
            // 添加通讯录数据
            Chat chat = (Chat) intent
                    .getSerializableExtra("EXTRA_CHAT");

            // Only chat type 6 adds the sender as a friend; any other type just refreshes the
            // view.
            switch (chat.getType()) {
            // 添加好友/请求好友
                case 6: {
                    UserDetail user = chat.getSender();
                    int pos = FriendsActivity.friendDataProvider.addFriend(user);
                    if (pos != -1) {
                        FriendsActivity.friendsAdapter.insert(user, pos);
                    }
                }
                break;

            }
            this.activity.refreshView();
        }
    }
}
