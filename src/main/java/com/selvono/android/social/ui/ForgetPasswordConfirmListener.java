/*
 * Runs when the user confirms the phone number. It dismisses the confirmation dialog, shows a
 * loading dialog, and asks CaptchaProvider for a captcha for the stored phone.
 * ForgetPasswordCaptchaCallback handles the result.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

import com.selvono.android.social.R;
import com.selvono.android.social.model.provider.CaptchaProvider;
import com.selvono.android.social.ui.widget.LoadingDialog;

final class ForgetPasswordConfirmListener implements DialogInterface.OnClickListener {
    /**
     * ForgetPasswordNextClickListener
     */
    final ForgetPasswordNextClickListener parent;

    /**
     * phone
     */
    private final String phone;

    ForgetPasswordConfirmListener(ForgetPasswordNextClickListener parent, String phone) {
        this.parent = parent;
        this.phone = phone;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        // The loading dialog is stored on the activity because the callback dismisses it there on
        // both success and failure.
        parent.activity.loadingDialog = LoadingDialog.showWithMessage(
                parent.activity, parent.activity.getResources().getString(R.string.activity_register_hold));
        parent.activity.loadingDialog.show();

        // phone is the number after spaces were removed, as it was checked by
        // ForgetPasswordNextClickListener.
        CaptchaProvider captchaProvider = new CaptchaProvider(parent.activity.getApplicationContext());
        captchaProvider.requestCaptcha(parent.activity, new ForgetPasswordCaptchaCallback(this), phone);
    }
}
