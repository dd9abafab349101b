/*
 * Dialog button handler on the mine home screen. It starts EsfYanZhenMaActivity.startRegister with
 * "esf", dismisses the dialog, and then finishes the mine home activity.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class YanZhenMaDialogListener implements
        android.content.DialogInterface.OnClickListener {

    private final EsfMineHomeActivity activity;

    YanZhenMaDialogListener(EsfMineHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        EsfYanZhenMaActivity.startRegister(activity.activity, "esf");
        dialog.dismiss();
        activity.finish();
    }
}
