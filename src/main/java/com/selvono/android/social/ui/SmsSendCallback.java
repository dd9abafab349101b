/*
 * Callback for an SMS send request that does nothing on success and, on failure, shows an alert
 * with the server message closed by SmsErrorDismissListener.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;

/**
 * 请求失败时弹出错误提示的回调
 */
final class SmsSendCallback implements Callback
{

    final EsfRegPhoneActivity activity;

    SmsSendCallback(EsfRegPhoneActivity activity)
    {
        super();
        this.activity = activity;
    }

    /**
     * Success needs no action here.
     */
    @Override
    public void onSucceed(Object result)
    {


    }

    @Override
    public void onFail(String error)
    {
        // Keeps the text after the first ']', for example "[9]Send failed" shows "Send failed"; an
        // empty remainder skips the dialog.
        String errorMessage = error.substring(error.indexOf(']') + 1, error.length());

        if (errorMessage.length() > 0)
        {
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            builder.setTitle(R.string.version_upgrade_warning);
            builder.setMessage(errorMessage);
            builder.setNegativeButton(R.string.commons_known, new SmsErrorDismissListener(this)).create();
            // Stored on the activity so SmsErrorDismissListener can dismiss it.
            activity.loadingDialog = builder.create();
            activity.loadingDialog.show();
        }

    }

}
