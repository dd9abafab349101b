/*
 * Opens a one-item delete menu when a friend row is long-pressed. The list position becomes an
 * adapter index by subtracting the provider's header rows. Rows among the fixed entries open no
 * menu unless search mode is on.
 */
package com.selvono.android.social.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.model.entity.UserDetail;

final class FriendLongClickListener implements AdapterView.OnItemLongClickListener {

    final FriendsActivity activity;

    FriendLongClickListener(FriendsActivity a) { this.activity = a; }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Example: with 1 header and 3 fixed rows, position 4 gives index 3, which passes, while
        // position 2 gives index 1, which passes only in search mode.
        int index = position - FriendsActivity.friendDataProvider.getHeaderCount();
        if (index >= 0 && (index >= FriendsActivity.friendDataProvider.getFixedCount() || FriendsActivity.isSearchMode)) {// 长按联系人
            UserDetail userItem = (UserDetail) FriendsActivity.friendsAdapter.getItem(index);

            AlertDialog.Builder popMenu = new AlertDialog.Builder(activity.activity);
            popMenu.setTitle(userItem.getNickName());
            String[] function = new String[] { "删除联系人" };

            popMenu.setItems(function, new FriendDeleteClickListener(this, userItem)).show();
        }
        // Returns true for every position, so the long press is consumed even when no menu opens.
        return true;
    }
}
