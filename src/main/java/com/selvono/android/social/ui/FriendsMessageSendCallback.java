/*
 * A Callback whose success and failure methods do nothing; it keeps a reference to the
 * FriendsMessageHandler that creates it.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;

final class FriendsMessageSendCallback implements Callback {

    final FriendsMessageHandler parent;

    FriendsMessageSendCallback(FriendsMessageHandler p) {
        this.parent = p;
    }

    @Override
    public void onFail(String error) {

    }

    @Override
    public void onSucceed(Object value) {

    }
}
