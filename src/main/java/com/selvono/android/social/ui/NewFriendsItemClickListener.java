/*
 * Opens NearBuyHousePersonInfoActivity for a tapped chat's sender. For type 6 the sender is
 * flagged as a friend; for other types the chat's initiateUserId is passed. The session id and
 * detail title are sent in every case.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.model.entity.UserDetail;

final class NewFriendsItemClickListener implements AdapterView.OnItemClickListener {
    final NewFriends friends;

    NewFriendsItemClickListener(NewFriends friends) {
        this.friends = friends;
    }

    public final void onItemClick(AdapterView<?> parent,
            View view, int position, long id) {
        Chat chat = (Chat) this.friends.adapter.getItem(position);
        UserDetail sender = chat.getSender();
        // Rows without a sender do nothing.
        if (sender == null)
            return;
        sender.setDistance(-1.0D);
        Intent intent = new Intent(this.friends,
                NearBuyHousePersonInfoActivity.class);
        if (chat.getType() == 6) {
            sender.setIsFriends(true);
        } else {
            sender.setIsFriends(false);
            intent.putExtra("initiateUserId", chat.getInitiateUserId());
        }
        // For type 9 the extra is written again with the current user's id. putExtra replaces the
        // earlier value under the same key, so a type 9 chat sends the current user's id, not the
        // chat's.
        if (chat.getType() == 9)
            intent.putExtra(
                    "initiateUserId",
                    ModelManager.getInstance().getAlbumStore().getCurrentUser()
                            .getUserID());
        intent.putExtra("watchFriends", true);
        intent.putExtra("sessionID", chat.getSessionId());
        intent.putExtra("UserDetail", sender);
        intent.putExtra("title", "详细资料");
        this.friends.startActivity(intent);
    }
}
