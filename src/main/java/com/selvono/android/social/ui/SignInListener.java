package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.SignatureEntity;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

/**
 * Handles the sign-in result for ActivityMineInfo. On success it shows a confirmation dialog,
 * writes the consecutive-day count from the response into actionButton2 and calls startSign. On
 * failure it only shows a failure dialog.
 */
final class SignInListener implements Callback {
    final ActivityMineInfo activity;

    SignInListener(ActivityMineInfo activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result) {
        SignatureEntity re = (SignatureEntity) result;
        MessageDialogs.showMessage(activity, "签到成功");
        // For a response of 5, the button reads 你已经签到过，连续签到5天.
        activity.actionButton2.setText("你已经签到过，连续签到" + re.getResponse()
                + "天");
        activity.startSign();

    }

    @Override
    public final void onFail(String errorMessage) {
        MessageDialogs.showMessage(activity, "签到失败");
    }
}
