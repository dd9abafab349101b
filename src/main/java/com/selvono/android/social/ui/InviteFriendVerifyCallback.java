/*
 * Copies the code from a VerifyInviteCode response into activity.inviteCode and shows nothing. A
 * failure is ignored, so any code stored earlier stays in place.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.VerifyInviteCode;
import com.selvono.android.social.model.face.Callback;

final class InviteFriendVerifyCallback implements Callback {

    final InviteFriendActivity activity;
    
    InviteFriendVerifyCallback(InviteFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(final Object result) {
        final VerifyInviteCode wrapper = (VerifyInviteCode)result;
        activity.inviteCode = wrapper.getResponse();
    }

    @Override
    public final void onFail(final String msg) {

    }

}
