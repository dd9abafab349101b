/*
 * Shows the outcome of an exchange request as a system message, on both success and failure.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.DuiHuanResult;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class PrzeDetailExchangeCallback implements Callback {
    /**
     * ActivityPrzeDetail
     */
    final ActivityPrzeDetail activity;

    PrzeDetailExchangeCallback(ActivityPrzeDetail activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object o) {
        // On success the meta message of the DuiHuanResult is shown as it is. Either path falls
        // back to "error:兑换错误" when its message is null, so the dialog always has text.
        String errormsg = ((DuiHuanResult) o).getMeta().getMsg();
        MessageDialogs.showSystemMessage(activity,
                errormsg == null ? "error:兑换错误" : errormsg);
    }

    @Override
    public final void onFail(String s) {
        MessageDialogs.showSystemMessage(activity,
                s == null ? "error:兑换错误" : s);
    }
}
