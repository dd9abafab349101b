/*
 * Handles a user-list load. On success it stores the users on the activity, then asks the data
 * cache for the friend list and reports to wrapperCallback; on failure it passes the message to
 * showLoadResult.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.SinaUserWrapper;
import com.selvono.android.social.model.face.Callback;

final class AddFriendSinaUsersCallback implements Callback {

    final AddFriendForSina activity;

    AddFriendSinaUsersCallback(AddFriendForSina activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object object) {
        SinaUserWrapper wrapper = (SinaUserWrapper) object;
        activity.friends = wrapper.getUsers();
        // Runs after friends is set, so the next step can read the new list.
        ModelManager.getInstance().getDataCache().listSinaFriends(activity.wrapperCallback, activity);
    }

    @Override
    public final void onFail(String message) {
        AddFriendForSina.showLoadResult(activity, message);
    }
}
