package com.selvono.android.social.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.model.entity.UserDetail;

final class NewFriendsItemClickListener implements AdapterView.OnItemClickListener {
    final NewFriends friends;

    NewFriendsItemClickListener(NewFriends paramNewFriends) {
        this.friends = paramNewFriends;
    }

    public final void onItemClick(AdapterView<?> paramAdapterView,
            View paramView, int paramInt, long paramLong) {
        Chat localChat = (Chat) this.friends.adapter.getItem(paramInt);
        UserDetail localUserDetail = localChat.getSender();
        // Chats without a sender open nothing.
        if (localUserDetail == null)
            return;
        // Distance -1 is written into the sender object before it is passed to the detail screen.
        localUserDetail.setDistance(-1.0D);
        Intent localIntent = new Intent(this.friends,
                NearBuyHousePersonInfoActivity.class);
        // Type 6 marks the sender as a friend. Any other type marks it not a friend and passes the
        // chat's initiateUserId.
        if (localChat.getType() == 6) {
            localUserDetail.setIsFriends(true);
        } else {
            localUserDetail.setIsFriends(false);
            localIntent.putExtra("initiateUserId", localChat.getInitiateUserId());
        }
        // For type 9, initiateUserId is overwritten with the current user's ID, replacing the
        // value set above.
        if (localChat.getType() == 9)
            localIntent.putExtra(
                    "initiateUserId",
                    ModelManager.getInstance().getAlbumStore().getCurrentUser()
                            .getUserID());
        localIntent.putExtra("watchFriends", true);
        localIntent.putExtra("sessionID", localChat.getSessionId());
        localIntent.putExtra("UserDetail", localUserDetail);
        localIntent.putExtra("title", "详细资料");
        this.friends.startActivity(localIntent);
    }
}
