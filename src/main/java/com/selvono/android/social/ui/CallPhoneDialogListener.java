/*
 * Dialog button handler that places a call to a fixed consultation number through UIHelper, using
 * the owning screen's activity as context, and then closes the dialog.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

import com.selvono.android.social.ui.utils.UIHelper;

/**
 * 拨打咨询电话监听器
 *
 */
final class CallPhoneDialogListener implements DialogInterface.OnClickListener {
    final CzfRealActivity2 activity;

    CallPhoneDialogListener(CzfRealActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        UIHelper.callPhone(activity.activity, "010－55501234");
        dialogInterface.dismiss();
    }
}
