/*
 * Handles the friends list load. On success it clears needReload, copies the users into a new
 * list, adds them through FriendsActivity.addFriends and refreshes the view. On failure it sets
 * needReload and toasts that fetching friends failed.
 */
package com.selvono.android.social.ui;

import android.widget.Toast;

import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;

import java.util.ArrayList;
import java.util.List;

final class FriendsLoadCallback implements Callback {
    /**
     * activity
     */
    final FriendsActivity activity;

    FriendsLoadCallback(FriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object o) {
        // The cast is unchecked, so the result must be a List of UserDetail or a later element
        // access fails.
        List<UserDetail> userDetails = (List<UserDetail>) o;
        activity.needReload = false;

        List<UserDetail> pureFriends = new ArrayList<UserDetail>();
        pureFriends.addAll(userDetails);
        FriendsActivity.addFriends(pureFriends);
        activity.refreshView();
    }

    @Override
    public final void onFail(String s) {
        activity.needReload = true;
        Toast.makeText(activity.activity, "获取好友失败",
                Toast.LENGTH_SHORT).show();
    }
}
