/*
 * Receives the result of a captcha resend for the registration screen. Success replaces the stored
 * code in the activity; failure shows an alert that ResendCaptchaDismissListener closes.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.PhoneCaptchaWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;

/**
 * 重新发送验证码的回调
 */
final class ResendCaptchaCallback implements Callback
{

    final EsfRegPhoneActivity activity;

    ResendCaptchaCallback(EsfRegPhoneActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onSucceed(Object result)
    {
        // 保存返回的验证码
        PhoneCaptchaWrapper response = (PhoneCaptchaWrapper)result;
        // Overwrites any earlier code, so only the latest sent captcha is matched when the phone
        // change runs.
        activity.captcha = String.valueOf(response.getResponse().getCaptcha());
    }

    @Override
    public void onFail(String error)
    {
        // Drops everything up to the first ']', for example "[2]Too frequent" becomes "Too
        // frequent"; with no ']' the full text stays.
        String errorMessage = error.substring(error.indexOf(']') + 1, error.length());

        // A message with nothing after ']' produces no dialog.
        if (errorMessage.length() > 0)
        {
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            builder.setTitle(R.string.version_upgrade_warning);
            builder.setMessage(errorMessage);
            builder.setNegativeButton(R.string.commons_known, new ResendCaptchaDismissListener(
                    this)).create();
            // Kept in activity.loadingDialog for the dismiss listener.
            activity.loadingDialog = builder.create();
            activity.loadingDialog.show();
        }

    }

}
