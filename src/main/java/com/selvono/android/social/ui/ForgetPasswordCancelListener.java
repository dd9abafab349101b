/*
 * Handles the cancel button of the phone confirmation dialog by dismissing that dialog; no captcha
 * is requested.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class ForgetPasswordCancelListener implements DialogInterface.OnClickListener {
    /**
     * ForgetPasswordNextClickListener
     */
    final ForgetPasswordNextClickListener parent;

    ForgetPasswordCancelListener(ForgetPasswordNextClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
