/*
 * A Callback for the group nickname screen whose success and failure handlers both do nothing, so
 * the result it receives is ignored.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;

final class GroupNickNameEmptyCallback implements Callback {

    final GroupChatNickNameActivity activity;

    GroupNickNameEmptyCallback(GroupChatNickNameActivity a) {
        this.activity = a;
    }

    @Override
    public void onSucceed(Object value) {
    }

    @Override
    public void onFail(String error) {
    }
}
