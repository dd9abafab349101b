/*
 * Dialog button handler that only dismisses the dialog; the button index is ignored.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

/**
 * 关闭对话框监听器7
 *
 */
final class DismissDialogListener7 implements DialogInterface.OnClickListener {
    final CzfRealActivity2 activity;

    DismissDialogListener7(CzfRealActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
