/*
 * Handles the result of requesting a verification SMS. Both outcomes restore the content view.
 * Success then opens SMSVerificationCaptchaActivity with activity.verifyCode, and failure shows
 * the error as a toast.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;

final class SmsVerificationCallback implements Callback {
    final SMSVerificationActivity activity;

    SmsVerificationCallback(SMSVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result) {
        activity.showContent();
        SMSVerificationCaptchaActivity.start(
                activity.activity, 
                activity.verifyCode);
    }

    @Override
    public final void onFail(String error) {
        activity.showContent();
        UiUtils.showToastOnUiThread(activity.activity, StringHelper.feedbackContent(error));
    }
}
