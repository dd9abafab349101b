package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.R;

/**
 * Handles the refresh and search-cancel buttons. Any other view id is ignored.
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
        case R.id.searchCancel:
            // Clearing the search text and then notifying the adapter redraws the list.
            activity.searchInput.setText("");
            activity.adapter.notifyDataSetChanged();
            break;
        default:
            break;
        }
    }

}
