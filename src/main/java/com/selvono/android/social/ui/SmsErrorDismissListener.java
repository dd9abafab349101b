/*
 * Closes the SMS error alert by dismissing activity.loadingDialog through the SmsSendCallback it
 * was given.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class SmsErrorDismissListener implements android.content.DialogInterface.OnClickListener
{

    final SmsSendCallback callback;

    SmsErrorDismissListener(SmsSendCallback callback)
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
