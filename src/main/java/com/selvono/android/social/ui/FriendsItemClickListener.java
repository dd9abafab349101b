/*
 * Opens a screen for a tapped row of the friends list. Outside search mode the first fixed rows
 * open new friends, group chats and subscriptions. Any other row, and every row in search mode, is
 * a friend whose details page opens.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.model.entity.UserDetail;

final class FriendsItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * activity
     */
    final FriendsActivity activity;

    FriendsItemClickListener(FriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view,
            int i, long l) {
        // i counts header rows, so subtracting the header count gives the row index. With one
        // header, a tap at i = 2 gives pos 1, which opens GroupChat.
        int pos = i - FriendsActivity.friendDataProvider.getHeaderCount();
        // The header row (the search box) holds no friend and opens nothing, in search mode too.
        if (pos < 0) return;

        // Fixed rows are only treated as such when not searching. If getFixedCount is above 3,
        // rows from 3 up to that count open nothing.
        if (pos < FriendsActivity.friendDataProvider.getFixedCount() && !FriendsActivity.isSearchMode) {
            if (pos == 0) {
                Intent intent = new Intent(activity.activity, NewFriends.class);
                activity.startActivity(intent);
            } else if (pos == 1) {
                Intent intent = new Intent(activity.activity, GroupChat.class);
                activity.startActivity(intent);
            } else if (pos == 2) {
                SubscriptionActivity.start(activity.activity);
            }
        } else {
            // Distance -1.0 and the friend flag are set on the object the adapter returns, before
            // it is put in the intent.
            UserDetail detail = (UserDetail) FriendsActivity.friendsAdapter.getItem(pos);
            detail.setDistance(-1.0);
            detail.setIsFriends(true);

            Intent intent = new Intent(activity.activity, NearBuyHousePersonInfoActivity.class);
            intent.putExtra("UserDetail", detail);
            intent.putExtra("title", "详细资料");
            activity.startActivity(intent);
        }
    }
}
