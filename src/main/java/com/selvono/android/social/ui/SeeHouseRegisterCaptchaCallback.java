/*
 * Handles the captcha request for SeeHouseRegisterActivity. On success it stores the returned
 * captcha in expectedCode and shows a "sent" toast. On failure it shows a toast with the message.
 * Both paths end by showing the content again.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.CodeWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;

final class SeeHouseRegisterCaptchaCallback implements Callback {

    final SeeHouseRegisterActivity activity;

    SeeHouseRegisterCaptchaCallback(SeeHouseRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(Object result) {
        CodeWrapper data = (CodeWrapper) result;
        // Each success replaces expectedCode, so only the latest code is kept.
        activity.expectedCode = data.getResponse().getCaptcha();
        UiUtils.showToastOnUiThread(activity.activity, "验证码已发送");
        activity.showContent();
    }

    @Override
    public void onFail(String msg) {
        UiUtils.showToastOnUiThread(activity.activity,
                                    StringHelper.feedbackContent(msg));
        activity.showContent();
    }

}
