/*
 * Handles the reply to a request made from ActivityMoneyGet. A failed call shows the message as a
 * toast on the UI thread.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.TaoYaoJfen;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class MoneyGetCallback implements Callback {
    final ActivityMoneyGet activity;

    MoneyGetCallback(ActivityMoneyGet activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(String message) {
        UiUtils.showToastOnUiThread(this.activity, message);
    }

    @Override
    public void onSucceed(Object result) {
        // The result is cast to TaoYaoJfen, so a reply of any other type throws
        // ClassCastException.
        TaoYaoJfen response = (TaoYaoJfen) result;
        // Meta status 0 is the only success: it shows a confirmation dialog and closes the
        // activity. Any other status keeps the screen open and adds the server's meta message to
        // the failure toast.
        if (response.getMeta().getStatus() == 0) {
            MessageDialogs.showMessage(this.activity, "求赠积分成功");
            this.activity.finish();
        } else
            UiUtils.showToastOnUiThread(this.activity, "求赠失败 " + response.getMeta().getMsg());
    }
}
