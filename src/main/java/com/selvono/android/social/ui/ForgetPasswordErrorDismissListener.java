/*
 * Dismisses the error alert from a failed captcha request. It reaches ForgetPasswordActivity
 * through three parent links: callback, confirm listener, then next-click listener.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class ForgetPasswordErrorDismissListener implements DialogInterface.OnClickListener {
    /**
     * ForgetPasswordCaptchaCallback
     */
    final ForgetPasswordCaptchaCallback parent;

    ForgetPasswordErrorDismissListener(ForgetPasswordCaptchaCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        parent.parent.parent.activity.errorDialog.dismiss();
    }
}
