/*
 * Confirm action that, once executed, reloads the friend list of the AddFriendForSina screen it
 * holds.
 */
package com.selvono.android.social.ui;

final class AddFriendForSinaCallback implements ConfirmAction {

    final AddFriendForSina activity;

    AddFriendForSinaCallback(
            final AddFriendForSina activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        activity.loadFriends();
    }

}
