/*
 * Handles the result of verifying the captcha. Success restores the content view, returns
 * RESULT_OK to the caller and closes the screen with a push-left exit animation. Failure restores
 * the content and shows the error as a toast, leaving the screen open for another try.
 */
package com.selvono.android.social.ui;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.StringHelper;
import com.selvono.android.social.ui.utils.UIHelper;

final class CaptchaVerifyCallback implements Callback {
    final SMSVerificationCaptchaActivity activity;

    CaptchaVerifyCallback(SMSVerificationCaptchaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result) {
        activity.showContent();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
        // The transition is applied right after finish() so that it animates this screen's exit.
        UIHelper.animSwitchActivity(activity.activity, AnimDisplayMode.PUSH_LEFT_EXIT);
    }

    @Override
    public final void onFail(String error) {
        activity.showContent();
        UiUtils.showToastOnUiThread(activity.activity, StringHelper.feedbackContent(error));
    }
}
