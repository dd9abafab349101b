/*
 * Reports the result of a give request on the money screen. A meta status of 0 shows a success
 * message dialog, and any other status shows a failure message. A request failure shows nothing.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.GiveJfen;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class MoneyGiveCallback implements Callback {

    private final ActivityMoneyTo activity;

    MoneyGiveCallback(ActivityMoneyTo activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result) {
        GiveJfen response = (GiveJfen) result;
        if (response.getMeta().getStatus() == 0) {
            MessageDialogs.showMessage(activity, "赠送成功");
        } else {
            MessageDialogs.showMessage(activity, "赠送失败");
        }
    }

    @Override
    public final void onFail(String error) {
        /* nop */
    }
}
