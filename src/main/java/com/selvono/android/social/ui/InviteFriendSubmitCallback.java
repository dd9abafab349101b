/*
 * Reports the result of submitting an invite code in a short toast. Neither the result object nor
 * the failure message is read, and the failure toast asks for a correct code.
 */
package com.selvono.android.social.ui;

import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;

final class InviteFriendSubmitCallback implements Callback {

    final InviteFriendActivity activity;
    
    InviteFriendSubmitCallback(InviteFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(final Object result) {
        Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onFail(final String msg) {
        Toast.makeText(activity, "提交失败，请输入正确的邀请码", Toast.LENGTH_SHORT).show();
    }

}
