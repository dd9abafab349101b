/*
 * Receives the result of the registration request sent by SendMessageClickListener. On success it
 * shows SeeHouseRegisterActivity.successTip and runs the given OnCompleteListener. On failure it
 * shows the raw message without StringHelper.feedbackContent, and the listener does not run.
 */
package com.selvono.android.social.ui;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class SendMessageCallback implements Callback {

    final SendMessageClickListener sender;

    private final Activity activity;

    private final OnCompleteListener callback;

    SendMessageCallback(SendMessageClickListener sender, Activity activity,
                        OnCompleteListener callback) {
        this.sender = sender;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onSucceed(Object data) {
        UiUtils.showToastOnUiThread(activity,
                                    SeeHouseRegisterActivity.successTip);
        callback.onComplete();
    }

    @Override
    public void onFail(String msg) {
        UiUtils.showToastOnUiThread(activity, msg);
    }

}
