/*
 * Refilters the friend list on each text change. It sets the shared search-mode flag from whether
 * the query is empty, asks friendDataProvider for matching users, replaces the adapter contents
 * with them and refreshes the view.
 */
package com.selvono.android.social.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.selvono.android.social.model.entity.UserDetail;

import java.util.List;

final class FriendSearchWatcher implements TextWatcher {

    final FriendsActivity activity;

    FriendSearchWatcher(FriendsActivity a) { this.activity = a; }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The query is read from the activity's search field, not from the s argument.
        String queryString = activity.searchEditText.getText().toString();
        if (queryString == null || "".equals(queryString)) {
            FriendsActivity.isSearchMode = false;
        } else {
            FriendsActivity.isSearchMode = true;
        }

        List<UserDetail> searchList = FriendsActivity.friendDataProvider.search(queryString);

        // Clearing first makes the adapter hold only the latest result, rather than appending it
        // to the previous one.
        FriendsActivity.friendsAdapter.clear();
        FriendsActivity.addFriends(searchList);
        activity.refreshView();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
