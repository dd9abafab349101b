package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;

/**
 * Handles the SMS verification request. Loading is dismissed on both paths.
 */
final class SmsVerificationCallback implements Callback {
    final SMSVerificationActivity activity;

    SmsVerificationCallback(SMSVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result) {
        activity.dismissLoading();
        // The result object is ignored. The captcha screen opens with the activity's verifyCode.
        SMSVerificationCaptchaActivity.start(
                activity.context, 
                activity.verifyCode);
    }

    @Override
    public final void onFail(String error) {
        activity.dismissLoading();
        // The error text goes through StringHelper.feedbackContent before it is shown.
        UiUtils.showToastOnUiThread(activity.context, StringHelper.feedbackContent(error));
    }
}
