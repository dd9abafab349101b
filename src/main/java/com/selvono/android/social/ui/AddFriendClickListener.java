/*
 * Routes button clicks to the AddFriendForSina activity it holds, acting directly on that
 * activity's loadFriends, its static invite helper, its search input and its adapter.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.R;

/**
 * Handles the invite, refresh and search-clear buttons. Any other view id is ignored.
 */
final class AddFriendClickListener implements android.view.View.OnClickListener {

    final AddFriendForSina activity;

    AddFriendClickListener(
            final AddFriendForSina activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
        case R.id.refresh:
            activity.loadFriends();
            break;
        case R.id.right_btn:
            AddFriendForSina.inviteSelectedUsers(activity);
            break;
        case R.id.search_clear:
            // Clears the search text and then notifies the adapter, so the list redraws after the
            // input change.
            activity.searchInput.setText("");
            activity.adapter.notifyDataSetChanged();
            break;
        default:
            break;
        }
    }

}
