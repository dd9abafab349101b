/*
 * Receives a user list for ShakeActivity. Success only reads the list's size when the list is
 * non-null, and failure is ignored, so neither path changes the screen.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.UserDetailList;
import com.selvono.android.social.model.face.Callback;

final class ShakeUsersCallback implements Callback {
    final ShakeActivity activity;

    ShakeUsersCallback(ShakeActivity shakeActivity) {
        this.activity = shakeActivity;
    }

    @Override // com.selvono.android.social.model.face.Callback
    public final void onSucceed(Object entity) {
        UserDetailList result = (UserDetailList) entity;
        if (result.getResponse() != null) {
            result.getResponse().size();
        }
    }

    @Override // com.selvono.android.social.model.face.Callback
    public final void onFail(String error) {
    }
}
