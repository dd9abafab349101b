/*
 * Broadcast receiver that refreshes the NewFriends list on any intent it gets; which actions
 * arrive depends on where it is registered.
 */
package com.selvono.android.social.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class NewFriendsReceiver extends BroadcastReceiver {
    final NewFriends friends;

    NewFriendsReceiver(NewFriends friends) {
        this.friends = friends;
    }

    public final void onReceive(Context context, Intent intent) {
        this.friends.refreshList();
    }
}
