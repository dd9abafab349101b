/*
 * On a successful invite-code lookup, stores the returned code in ruleDescription and opens the
 * invite share popup with a fixed message ending in that code. A failure is ignored without any
 * message.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.VerifyInviteCode;
import com.selvono.android.social.model.face.Callback;

final class InviteCodeCallback implements Callback
{
    final ActivityMineInfo info;

    InviteCodeCallback(ActivityMineInfo info)
    {
        this.info = info;
    }

    @Override
    public final void onSucceed(Object object)
    {
        VerifyInviteCode code = (VerifyInviteCode) object;
        this.info.ruleDescription = code.getResponse();
        // The code is appended after the fixed text, so a null code shows as the text "null".
        StringBuffer buffer = new StringBuffer();
        buffer.append("一起用楼吧\n一起拿好礼！\n邀请码：")
                .append(this.info.ruleDescription);
        ActivityMineInfo.showInvitePopup(this.info, "楼吧分享", buffer.toString(), "");
    }

    @Override
    public final void onFail(String message)
    {
    }
}
