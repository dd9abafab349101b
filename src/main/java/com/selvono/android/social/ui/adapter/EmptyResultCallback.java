/*
 * Callback for the add-friend request that ignores both success and failure, so the request's
 * result never reaches the screen.
 */
package com.selvono.android.social.ui.adapter;

import com.selvono.android.social.model.face.Callback;

final class EmptyResultCallback implements Callback {
    final FriendActionClickListener listener;

    EmptyResultCallback(FriendActionClickListener friendActionClickListener) {
        this.listener = friendActionClickListener;
    }

    @Override
    public final void onSucceed(Object result) {
    }

    @Override
    public final void onFail(String msg) {
    }
}
