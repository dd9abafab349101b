/*
 * Refilters the activity's user list on every text change through AddFriendForSina.filterUsers;
 * the before and after hooks do nothing.
 */
package com.selvono.android.social.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class AddFriendSearchWatcher implements TextWatcher {

    final AddFriendForSina activity;

    AddFriendSearchWatcher(AddFriendForSina activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs once per edit, so each keystroke refilters.
        AddFriendForSina.filterUsers(activity);
    }
}
