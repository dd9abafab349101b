/*
 * Callback whose success and failure handlers do nothing; shareNote passes it to sendChat, so the
 * outcome of that send is ignored.
 */
package com.selvono.android.social.ui.adapter;

import com.selvono.android.social.model.face.Callback;

final class NoOpCallback implements Callback {

    @Override
    public void onSucceed(Object param) {
    }

    @Override
    public void onFail(String reason) {
    }

}
