/*
 * Handles the result of asking for an SMS captcha for SMSVerificationCaptchaActivity. On success
 * it shows a dialog saying the code was sent, and on failure it shows a toast built from the error
 * text. Both paths then call showContent() to restore the screen.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class CaptchaSendCallback implements Callback {
    final SMSVerificationCaptchaActivity activity;

    CaptchaSendCallback(SMSVerificationCaptchaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result) {
        MessageDialogs.showMessage(
                this.activity.activity, 
                "验证码已发送请注意查收短信");
        activity.showContent();
    }

    @Override
    public final void onFail(String error) {
        UiUtils.showToastOnUiThread(this.activity.activity, StringHelper.feedbackContent(error));
        activity.showContent();
    }
}
