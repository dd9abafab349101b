/*
 * Dialog button handler that opens the verification-code registration screen with the "czf" tag
 * and then closes the dialog.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

/**
 * 验证码对话框监听器
 *
 */
final class VerifyCodeDialogListener2 implements DialogInterface.OnClickListener {
    final CzfRealActivity2 activity;

    VerifyCodeDialogListener2(CzfRealActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        EsfYanZhenMaActivity.startRegister(activity.activity, "czf");
        dialogInterface.dismiss();
    }

}
