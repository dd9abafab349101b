/*
 * Closes the captcha error alert that CaptchaCallback stored in activity.loadingDialog, reaching
 * the activity through the callback it was built with.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class CaptchaErrorDismissListener2 implements android.content.DialogInterface.OnClickListener
{

    final CaptchaCallback callback;

    CaptchaErrorDismissListener2(CaptchaCallback callback)
    {
        super();
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1)
    {

        callback.activity.loadingDialog.dismiss();

    }
}
