/*
 * Handles the invite-code generation result. On success it stores the returned code in
 * activity.inviteCode and shows the code in a short toast. On failure it shows a retry toast and
 * keeps any earlier code.
 */
package com.selvono.android.social.ui;

import android.widget.Toast;

import com.selvono.android.social.model.entity.VerifyInviteCode;
import com.selvono.android.social.model.face.Callback;

final class InviteFriendGenerateCallback implements Callback {

    final InviteFriendActivity activity;

    InviteFriendGenerateCallback(InviteFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(final Object result) {
        final VerifyInviteCode inviteCode = (VerifyInviteCode)result;
        activity.inviteCode = inviteCode.getResponse();
        Toast.makeText(activity, "生成邀请码成功，您的邀请码为:" + activity.inviteCode, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onFail(final String msg) {
        Toast.makeText(activity, "生成邀请码失败，请重试", Toast.LENGTH_SHORT).show();
    }

}
